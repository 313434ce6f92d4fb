/*
 * Wraps a task permission info message as function params with an optional byte context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX54f153150f03fcf3;
import axon.proto.TaskPermissionInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TaskPermissionFuncParamsBuilder extends Message.Builder<FuncParamsX54f153150f03fcf3, TaskPermissionFuncParamsBuilder> {
  public TaskPermissionInfo info;

  public ByteString moltenCtx;

  public TaskPermissionFuncParamsBuilder() {
  }

  @Override
  public FuncParamsX54f153150f03fcf3 build() {
    // info is required; the built message holds the same info object and the builder's unknown
    // fields.
    if (info == null) {
      throw Internal.missingRequiredFields(info, "info");
    }
    return new FuncParamsX54f153150f03fcf3(info, moltenCtx, super.buildUnknownFields());
  }
}
