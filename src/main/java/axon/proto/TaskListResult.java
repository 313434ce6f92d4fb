/*
 * Immutable Wire protobuf message carrying a list of task records and an is_closed flag. Instances
 * come from the constructors or from decoding through ADAPTER. newBuilder turns one back into an
 * editable builder and keeps unknown fields, so they survive re-encoding.
 */
package axon.proto;

import app.proto.codec.TaskListResultAdapter;
import app.proto.codec.TaskListResultBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class TaskListResult extends Message<TaskListResult, TaskListResultBuilder> {
    public static final ProtoAdapter<TaskListResult> ADAPTER = new TaskListResultAdapter(FieldEncoding.LENGTH_DELIMITED, TaskListResult.class);

    private static final long serialVersionUID = 0L;

    public final List<AxonTaskInfo> tasks;

    public static final Boolean DEFAULT_IS_CLOSED = false;

    public final Boolean is_closed;

    public TaskListResult(List<AxonTaskInfo> tasks, Boolean is_closed) {
        // The short constructor passes ByteString.EMPTY, so a message built in code carries no
        // unknown fields.
        this(tasks, is_closed, ByteString.EMPTY);
    }

    public TaskListResult(List<AxonTaskInfo> tasks, Boolean is_closed,
                          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The task list is copied into an unmodifiable list, and the caller keeps ownership of its
        // own list.
        this.tasks = Internal.immutableCopyOf("tasks", tasks);
        this.is_closed = is_closed;
    }

    @Override
    public TaskListResultBuilder newBuilder() {
        TaskListResultBuilder builder = new TaskListResultBuilder();
        // The builder gets a separate mutable copy, so edits there never reach this message's
        // list.
        builder.tasks = Internal.copyOf("tasks", tasks);
        builder.isClosed = is_closed;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Reports identity only, so task contents stay out of log output.
        return TaskListResult.class.getName() + '@' + Integer.toHexString(hashCode());
    }
}
