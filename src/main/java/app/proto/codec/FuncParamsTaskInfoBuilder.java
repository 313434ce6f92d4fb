/*
 * Builds a FuncParamsX26627722c74e1d9e from a required NoteRecoveryTaskInfo and optional moltenCtx
 * bytes. Build throws naming task_info when it is null, and otherwise forwards the unknown fields
 * collected by the builder.
 */
package app.proto.codec;

import axon.proto.FuncParamsX26627722c74e1d9e;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTaskInfoBuilder extends Message.Builder<FuncParamsX26627722c74e1d9e, FuncParamsTaskInfoBuilder> {
  public NoteRecoveryTaskInfo taskInfo;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX26627722c74e1d9e build() {
    if (taskInfo == null) {
      throw Internal.missingRequiredFields(taskInfo, "task_info");
    }
    return new FuncParamsX26627722c74e1d9e(taskInfo, moltenCtx, buildUnknownFields());
  }
}
