/*
 * Immutable Wire message holding a browser-service instance message and an opaque context byte
 * string. The adapter handles wire encoding, the constructors only store values, and newBuilder
 * copies everything, unknown fields included, into a builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.BrowserServiceParamsAdapter;
import app.proto.codec.FuncParamsBrowserServiceBuilder;

import okio.ByteString;

public final class FuncParamsBrowserService extends Message<FuncParamsBrowserService, FuncParamsBrowserServiceBuilder> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<FuncParamsBrowserService> ADAPTER = new BrowserServiceParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED, FuncParamsBrowserService.class);

  /**
   * Default for _molten_ctx, an empty byte string; it is not applied when null is passed.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final MoltenFfiInstanceMsg browser_service;

  public FuncParamsBrowserService(MoltenFfiInstanceMsg browser_service, ByteString _molten_ctx) {
    this(browser_service, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Yields something like axon.proto.FuncParamsBrowserService@1b6d3586, with no field values.
    return FuncParamsBrowserService.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public FuncParamsBrowserService(MoltenFfiInstanceMsg browser_service, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.browser_service = browser_service;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsBrowserServiceBuilder newBuilder() {
    FuncParamsBrowserServiceBuilder builder = new FuncParamsBrowserServiceBuilder();
    builder.browserService = this.browser_service;
    builder.moltenCtx = this._molten_ctx;
    // Copying the unknown fields means bytes the adapter could not map to a field survive a
    // rebuild from the builder.
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
