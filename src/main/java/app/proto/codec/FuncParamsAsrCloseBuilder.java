/*
 * Collects a session id, a scenario, a close callback and optional ctx bytes, and builds them into
 * a FuncParamsX3aa722f92ffa22b2 message.
 */
package app.proto.codec;

import axon.proto.AsrCloseScenario;
import axon.proto.FuncParamsX3aa722f92ffa22b2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsAsrCloseBuilder extends Message.Builder<FuncParamsX3aa722f92ffa22b2, FuncParamsAsrCloseBuilder> {
  public String sessionId;

  public AsrCloseScenario scenario;

  public MoltenFfiInstanceMsg closeCallback;

  public ByteString ctx;

  /**
   * sessionId, scenario and closeCallback must be set or build throws, naming each null one; ctx
   * is passed through even when it is null.
   */
  @Override
  public final FuncParamsX3aa722f92ffa22b2 build() {    if (sessionId == null
        || scenario == null
        || closeCallback == null) {
      throw Internal.missingRequiredFields(sessionId, "session_id",
          scenario, "scenario", closeCallback, "close_callback");
    }
    return new FuncParamsX3aa722f92ffa22b2(sessionId, scenario, closeCallback, ctx, buildUnknownFields());
  }
}
