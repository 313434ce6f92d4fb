/*
 * Immutable Wire protobuf message that pairs a session_id with a MoltenFfiInstanceMsg
 * final_callback and opaque _molten_ctx bytes. ADAPTER performs encoding. newBuilder transfers the
 * values, under the builder's own field names, plus unknown fields into a
 * FinalCallbackParamsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FinalCallbackParamsBuilder;
import app.proto.codec.SessionCallbackParamsAdapter2;

import okio.ByteString;

public final class FuncParamsSessionCallback extends Message<FuncParamsSessionCallback, FinalCallbackParamsBuilder> {
  public static final ProtoAdapter<FuncParamsSessionCallback> ADAPTER = new SessionCallbackParamsAdapter2(FieldEncoding.LENGTH_DELIMITED, FuncParamsSessionCallback.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SESSION_ID = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String session_id;

  public final ByteString _molten_ctx;

  public final MoltenFfiInstanceMsg final_callback;

  public FuncParamsSessionCallback(String session_id, MoltenFfiInstanceMsg final_callback,
      ByteString _molten_ctx) {
    // The parameters run id, callback, context. Unknown fields start empty.
    this(session_id, final_callback, _molten_ctx, ByteString.EMPTY);
  }

  @Override
  public String toString() {
      // Prints the class name and the hex hash only, so session_id is not exposed.
      return FuncParamsSessionCallback.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public FuncParamsSessionCallback(String session_id, MoltenFfiInstanceMsg final_callback,
      ByteString _molten_ctx, ByteString unknownFields) {
    // Message stores ADAPTER. session_id and final_callback are kept as given, with no fallback to
    // DEFAULT_SESSION_ID.
    super(ADAPTER, unknownFields);
    this.session_id = session_id;
    this.final_callback = final_callback;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FinalCallbackParamsBuilder newBuilder() {
    FinalCallbackParamsBuilder builder = new FinalCallbackParamsBuilder();
    // Copies session_id into the builder's sessionId.
    builder.sessionId = session_id;
    builder.finalCallback = final_callback;
    // In this builder the context bytes go into a field named context.
    builder.context = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
