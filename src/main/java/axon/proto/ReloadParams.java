/*
 * Holds an immutable message with a single reload flag and raw _molten_ctx bytes, which the static
 * ADAPTER encodes and decodes. newBuilder copies both values and any unknown fields into a
 * ReloadRequestBuilder for editing.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReloadRequestBuilder;
import app.proto.codec.ReloadParamsAdapter;

import okio.ByteString;

public final class ReloadParams extends Message<ReloadParams, ReloadRequestBuilder> {
  public static final ProtoAdapter<ReloadParams> ADAPTER = new ReloadParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ReloadParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * The default is false, but the field is a boxed Boolean, so a message can also hold null.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final Boolean reload;

  public final ByteString _molten_ctx;

  /**
   * Forwards with no unknown fields. A null reload is kept as null and is not read as false here.
   */
  public ReloadParams(Boolean reload, ByteString _molten_ctx) {
    this(reload, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Prints the class name and hex hash code.
   */
  @Override
  public String toString() { return ReloadParams.class.getName() + "@" + Integer.toHexString(hashCode()); }

  public ReloadParams(Boolean reload, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReloadRequestBuilder newBuilder() {
    ReloadRequestBuilder builder = new ReloadRequestBuilder();
    builder.reload = reload;
    // The builder names the context field moltenContext.
    builder.moltenContext = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
