/*
 * Wraps a callback instance message and an opaque context byte string as one immutable protobuf
 * message, and its static adapter handles the wire format. Because the fields are final,
 * newBuilder is the way to derive a changed copy: it moves both fields and the unknown fields onto
 * a fresh builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder;
import app.proto.codec.MoltenCallbackParamsAdapter;

import okio.ByteString;

public final class CallbackFuncParams extends Message<CallbackFuncParams, CallbackParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CallbackFuncParams> ADAPTER = new MoltenCallbackParamsAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      CallbackFuncParams.class
  );

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  /**
   * Starts with no unknown fields; the longer constructor below lets fields unrecognized during
   * decoding be kept for re-encoding.
   */
  public CallbackFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public CallbackFuncParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder newBuilder() {
    CallbackParamsBuilder builder = new CallbackParamsBuilder();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return CallbackFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
