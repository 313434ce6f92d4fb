/*
 * Immutable message that carries a MoltenFfiInstanceMsg callback together with an opaque
 * _molten_ctx byte string. The constructors hand the shared ADAPTER and any unknown fields to the
 * Wire Message base class. newBuilder copies the current values into a CallbackParamsBuilder2, so
 * an altered copy can be built while this instance stays unchanged.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder2;
import app.proto.codec.CallbackRequestAdapter;

import okio.ByteString;

public final class FuncParamsCallback2 extends Message<FuncParamsCallback2, CallbackParamsBuilder2> {
  /**
   * Created once per class and passed to super by every constructor, so all instances share one
   * adapter.
   */
  public static final ProtoAdapter<FuncParamsCallback2> ADAPTER = new CallbackRequestAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsCallback2.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public FuncParamsCallback2(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Passing ByteString.EMPTY gives a message made in code no unknown fields; the three-argument
    // form lets decoded extras be kept.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsCallback2(MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder2 newBuilder() {
    CallbackParamsBuilder2 builder = new CallbackParamsBuilder2();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hex of hashCode(), so neither the callback nor the
    // context bytes ever show up in the string.
    return FuncParamsCallback2.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
