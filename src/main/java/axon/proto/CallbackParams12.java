/*
 * Immutable Wire message that pairs a callback instance with an opaque context byte string. The
 * static adapter encodes and decodes it, and newBuilder copies both fields, plus any unknown
 * fields, into a mutable builder for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsAdapter11;
import app.proto.codec.CallbackParamsBuilder12;

import okio.ByteString;

public final class CallbackParams12 extends Message<CallbackParams12, CallbackParamsBuilder12> {
  private static final long serialVersionUID = 0;

  public static final ProtoAdapter<CallbackParams12> ADAPTER = new CallbackParamsAdapter11(FieldEncoding.LENGTH_DELIMITED,
      CallbackParams12.class);

  /**
   * Default for the context field; the constructors never substitute it, so a null argument stays
   * null.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final ByteString _molten_ctx;
  public final MoltenFfiInstanceMsg callback;

  public CallbackParams12(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex form of hashCode(), never the field contents.
    return CallbackParams12.class.getName() + '@' + Integer.toHexString(this.hashCode());
  }

  public CallbackParams12(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder12 newBuilder() {
    CallbackParamsBuilder12 builder = new CallbackParamsBuilder12();
    builder.callback = this.callback;
    builder.moltenCtx = this._molten_ctx;
    builder.addUnknownFields(this.unknownFields());
    return builder;
  }
}
