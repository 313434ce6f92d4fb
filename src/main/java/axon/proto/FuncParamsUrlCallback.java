/*
 * Immutable message that carries a url string, a MoltenFfiInstanceMsg callback and an opaque
 * _molten_ctx byte string. The constructors give the shared ADAPTER and any unknown fields to the
 * Wire Message base class, which uses the adapter for encoding. newBuilder copies the url, the
 * callback reference, the context and the unknown fields into a UrlCallbackParamsBuilder, so a
 * changed copy can be built.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.UrlCallbackParamsBuilder;
import app.proto.codec.UrlCallbackParamsAdapter2;

import okio.ByteString;

public final class FuncParamsUrlCallback extends Message<FuncParamsUrlCallback, UrlCallbackParamsBuilder> {
  public static final ProtoAdapter<FuncParamsUrlCallback> ADAPTER = new UrlCallbackParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsUrlCallback.class);

  private static final long serialVersionUID = 0L;

  /**
   * Only a constant; a null url passed in is kept as null, not replaced by "".
   */
  public static final String DEFAULT_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String url;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsUrlCallback(String url, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // ByteString.EMPTY gives messages built in code no unknown fields.
    this(url, callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsUrlCallback(String url, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public UrlCallbackParamsBuilder newBuilder() {
    UrlCallbackParamsBuilder builder = new UrlCallbackParamsBuilder();
    builder.url = url;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Carrying unknown fields over keeps data the builder does not model next to the known values.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // The url and callback are left out of this string.
    return FuncParamsUrlCallback.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
