/*
 * Builds a task-info message from id, name and status, all three required.
 */
package app.proto.codec;

import axon.proto.AxonTaskInfo;
import axon.proto.TaskStatus;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AxonTaskInfoBuilder extends Message.Builder<AxonTaskInfo, AxonTaskInfoBuilder> {
  public String taskId;

  public String taskName;

  public TaskStatus taskStatus;

  @Override
  public AxonTaskInfo build() {
    // Only the null fields are named in the exception: with only taskStatus unset, it cites just
    // "task_status".
    if (taskId == null || taskName == null || taskStatus == null) {
      throw Internal.missingRequiredFields(taskId, "task_id", taskName, "task_name", taskStatus, "task_status");
    }
    return new AxonTaskInfo(taskId, taskName, taskStatus, super.buildUnknownFields());
  }
}
