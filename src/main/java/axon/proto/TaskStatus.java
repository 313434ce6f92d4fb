/*
 * Wire enum mapping three task states to the wire numbers 0, 1 and 2, with ADAPTER for encoding
 * and fromValue for turning a number back into a constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TaskStatus implements WireEnum {
  VAR_TASK_STATUS_TODO(0),
  VAR_TASK_STATUS_IN_PROGRESS(1),
  VAR_TASK_STATUS_COMPLETED(2);

  public static final ProtoAdapter<TaskStatus> ADAPTER = ProtoAdapter.newEnumAdapter(TaskStatus.class);

  private final int value;

  TaskStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Any number outside 0–2 gives null, so fromValue(3) returns null and callers must handle that
   * case.
   */
  public static TaskStatus fromValue(int value) {
    switch (value) {
      case 0: return VAR_TASK_STATUS_TODO;
      case 1: return VAR_TASK_STATUS_IN_PROGRESS;
      case 2: return VAR_TASK_STATUS_COMPLETED;
      default: return null;
    }
  }
}
