/*
 * Builds TaskListResult from a task list and a required is_closed flag.
 */
package app.proto.codec;

import axon.proto.TaskListResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TaskListResultBuilder extends Message.Builder<TaskListResult, TaskListResultBuilder> {
  public List tasks = Internal.newMutableList();

  public Boolean isClosed;

  @Override
  public TaskListResult build() {
    // An empty tasks list is accepted; only a null isClosed throws, and false counts as set.
    Boolean isClosed = this.isClosed;
    if (isClosed == null) {
      throw Internal.missingRequiredFields(isClosed, "is_closed");
    }
    return new TaskListResult(tasks, isClosed, super.buildUnknownFields());
  }
}
