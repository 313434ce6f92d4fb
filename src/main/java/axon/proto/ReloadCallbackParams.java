/*
 * An immutable Wire protobuf message carrying a reload flag, a MoltenFfiInstanceMsg callback and
 * an opaque _molten_ctx payload. ADAPTER encodes and decodes it. newBuilder copies all three
 * fields plus unknown fields into a ReloadCallbackParamsBuilder for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ReloadCallbackParamsBuilder;
import app.proto.codec.ReloadCallbackParamsAdapter2;

import okio.ByteString;

public final class ReloadCallbackParams extends Message<ReloadCallbackParams, ReloadCallbackParamsBuilder> {
  public static final ProtoAdapter<ReloadCallbackParams> ADAPTER = new ReloadCallbackParamsAdapter2(
      FieldEncoding.LENGTH_DELIMITED, 
      ReloadCallbackParams.class);

  private static final long serialVersionUID = 0L;

  /**
   * Declared default only. The constructors do not substitute it, so reload can be null.
   */
  public static final Boolean DEFAULT_RELOAD = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  /**
   * Boxed, so null, true and false are three distinct states.
   */
  public final Boolean reload;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public ReloadCallbackParams(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Delegates with an empty unknown-field set.
    this(reload, callback, _molten_ctx, ByteString.EMPTY);
  }

  public ReloadCallbackParams(Boolean reload, MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reload = reload;
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public ReloadCallbackParamsBuilder newBuilder() {
    ReloadCallbackParamsBuilder builder = new ReloadCallbackParamsBuilder();
    builder.reload = reload;
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Keeps unmodelled wire data attached when the builder builds a new message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Leaves the flag and the callback out of the text, printing just the class name and hash.
    return ReloadCallbackParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
