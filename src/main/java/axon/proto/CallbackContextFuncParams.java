/*
 * Holds an immutable protobuf message of two fields, a callback instance message and an opaque
 * context byte string, that its static adapter encodes and decodes. Values come in through the
 * constructors and go back out through newBuilder, which copies them onto a mutable builder.
 * Unknown fields kept at construction travel with that builder, so a message rebuilt from it
 * writes them out again.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder6;
import app.proto.codec.CallbackContextParamsAdapter;

import okio.ByteString;

public final class CallbackContextFuncParams extends Message<CallbackContextFuncParams, CallbackParamsBuilder6> {
  private static final long serialVersionUID = 0L;

  /**
   * Length-delimited encoding means the message is written with a length prefix when it is nested
   * inside another message.
   */
  public static final ProtoAdapter<CallbackContextFuncParams> ADAPTER = new CallbackContextParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CallbackContextFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public CallbackContextFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public CallbackContextFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder6 newBuilder() {
    CallbackParamsBuilder6 builder = new CallbackParamsBuilder6();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return CallbackContextFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
