/*
 * Immutable Wire message naming a task by id and name, with its TaskStatus. ADAPTER encodes it,
 * and the constructors keep unknown-field bytes. newBuilder copies the three values into an
 * AxonTaskInfoBuilder under camelCase names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AxonTaskInfoBuilder;
import app.proto.codec.AxonTaskInfoAdapter;

import okio.ByteString;

public final class AxonTaskInfo extends Message<AxonTaskInfo, AxonTaskInfoBuilder> {
  public static final ProtoAdapter<AxonTaskInfo> ADAPTER = new AxonTaskInfoAdapter(FieldEncoding.LENGTH_DELIMITED,
      AxonTaskInfo.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TASK_ID = "";

  public static final String DEFAULT_TASK_NAME = "";

  /**
   * Default status for an absent field. A null task_status passed to the constructor is stored as
   * null, not replaced.
   */
  public static final TaskStatus DEFAULT_TASK_STATUS = TaskStatus.VAR_TASK_STATUS_TODO;

  public final String task_id;

  public final String task_name;

  public final TaskStatus task_status;

  public AxonTaskInfo(String task_id, String task_name, TaskStatus task_status) {
    // Starts with no unknown fields by passing ByteString.EMPTY.
    this(task_id, task_name, task_status, ByteString.EMPTY);
  }

  public AxonTaskInfo(String task_id, String task_name, TaskStatus task_status,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.task_id = task_id;
    this.task_name = task_name;
    this.task_status = task_status;
  }

  @Override
  public AxonTaskInfoBuilder newBuilder() {
    AxonTaskInfoBuilder builder = new AxonTaskInfoBuilder();
    builder.taskId = task_id;
    builder.taskName = task_name;
    builder.taskStatus = task_status;
    // Keeps undecoded tags across the rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hashCode in hex.
    return AxonTaskInfo.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
