/*
 * Immutable Wire protobuf message that pairs a callback instance handle with the opaque
 * _molten_ctx bytes. ADAPTER encodes and decodes it, and newBuilder turns an instance back into a
 * mutable CallbackBuilder2 for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackBuilder2;
import app.proto.codec.CallbackOnlyParamsAdapter;

import okio.ByteString;

public final class CallbackOnlyParams extends Message<CallbackOnlyParams, CallbackBuilder2> {
  /**
   * One codec shared by every instance through super; it is declared LENGTH_DELIMITED, as a nested
   * message field is.
   */
  public static final ProtoAdapter<CallbackOnlyParams> ADAPTER = new CallbackOnlyParamsAdapter(FieldEncoding.LENGTH_DELIMITED, CallbackOnlyParams.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public CallbackOnlyParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Shorthand for a freshly built message, which has no unknown fields to carry.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public CallbackOnlyParams(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackBuilder2 newBuilder() {
    CallbackBuilder2 builder = new CallbackBuilder2();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Copying unknownFields keeps tags this class does not model through a decode, edit and
    // re-encode round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and a hex hash, so no callback or context bytes reach logs.
    return CallbackOnlyParams.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
