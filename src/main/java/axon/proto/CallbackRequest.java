/*
 * Wire protobuf message holding a callback instance handle and opaque _molten_ctx bytes. Instances
 * are immutable: ADAPTER serialises them, and newBuilder copies every field plus any unknown
 * fields into a CallbackParamsBuilder13 for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.CallbackParamsBuilder13;
import app.proto.codec.CallbackRequestAdapter2;

import okio.ByteString;

public final class CallbackRequest extends Message<CallbackRequest, CallbackParamsBuilder13> {
  /**
   * Static codec handed to each instance via super; it must be set before any instance exists,
   * which its declaration order ensures.
   */
  public static final ProtoAdapter<CallbackRequest> ADAPTER = new CallbackRequestAdapter2(FieldEncoding.LENGTH_DELIMITED, CallbackRequest.class);

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg callback;

  public final ByteString _molten_ctx;

  public CallbackRequest(MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
    // Used when building by hand; decoded messages come in through the longer form with their
    // unknown fields.
    this(callback, _molten_ctx, ByteString.EMPTY);
  }

  public CallbackRequest(MoltenFfiInstanceMsg callback, ByteString _molten_ctx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.callback = callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public CallbackParamsBuilder13 newBuilder() {
    CallbackParamsBuilder13 builder = new CallbackParamsBuilder13();
    builder.callback = callback;
    builder.moltenCtx = _molten_ctx;
    // Without this step, fields unknown to this class would be dropped when the builder output is
    // re-encoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Class name plus hex hash only; field values never appear.
    return CallbackRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
