/*
 * Builds FuncParamsX4d57622a1378bdc2 from a session id, an AsrSessionType, an AsrEntryScene, a
 * callback and an optional moltenCtx.
 */
package app.proto.codec;

import axon.proto.AsrEntryScene;
import axon.proto.AsrSessionType;
import axon.proto.FuncParamsX4d57622a1378bdc2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX4d57622a1378bdc2Builder extends Message.Builder<FuncParamsX4d57622a1378bdc2, FuncParamsX4d57622a1378bdc2Builder> {
  public String sessionId;
  
  public AsrSessionType sessionType;
  
  public AsrEntryScene entryScene;
  
  public MoltenFfiInstanceMsg callback;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX4d57622a1378bdc2 build() {
    // Four of the five fields are required, and only moltenCtx may be null. With sessionType and
    // entryScene unset, the exception lists only session_type and entry_scene.
    if (this.sessionId == null || this.sessionType == null || this.entryScene == null || this.callback == null)
      throw Internal.missingRequiredFields(this.sessionId, "session_id", this.sessionType, "session_type", this.entryScene, "entry_scene", this.callback, "callback"); 
    // Arguments follow the field declaration order, with the builder's unknown fields last.
    return new FuncParamsX4d57622a1378bdc2(this.sessionId, this.sessionType, this.entryScene, this.callback, this.moltenCtx, buildUnknownFields());
  }
}
