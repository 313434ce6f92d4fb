/*
 * Gathers a session id, a final callback and optional context. build() checks the first two
 * together and, when either is null, throws an exception naming the missing ones as session_id and
 * final_callback; otherwise it constructs the message with the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsSessionCallback;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FinalCallbackParamsBuilder extends Message.Builder<FuncParamsSessionCallback, FinalCallbackParamsBuilder> {
  public String sessionId;

  public MoltenFfiInstanceMsg finalCallback;

  public ByteString context;

  public FinalCallbackParamsBuilder() {
  }

  @Override
  public FuncParamsSessionCallback build() {
    if (sessionId == null
        || finalCallback == null) {
      throw Internal.missingRequiredFields(sessionId, "session_id",
          finalCallback, "final_callback");
    }
    return new FuncParamsSessionCallback(sessionId, finalCallback, context, buildUnknownFields());
  }
}
