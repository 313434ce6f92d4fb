/*
 * Wraps a TaskListResult and optional bytes into FuncReturnTaskList.
 */
package app.proto.codec;

import axon.proto.FuncReturnTaskList;
import axon.proto.TaskListResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TaskListReturnBuilder extends Message.Builder<FuncReturnTaskList, TaskListReturnBuilder> {
  public TaskListResult result;

  public ByteString extraBytes;

  @Override
  public FuncReturnTaskList build() {
    // result is required and is reported under the wire name ret if null; extraBytes is optional
    // and passed through.
    if (result == null) {
      throw Internal.missingRequiredFields(result, "ret");
    }
    return new FuncReturnTaskList(result, extraBytes, buildUnknownFields());
  }
}
