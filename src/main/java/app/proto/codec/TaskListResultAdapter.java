/*
 * Converts TaskListResult messages to and from protobuf bytes. It carries a repeated AxonTaskInfo
 * list as field 1 and a bool is_closed as field 2, plus unknown fields. decode gathers tasks into
 * a TaskListResultBuilder and requires is_closed to be present. redact keeps everything but the
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.AxonTaskInfo;
import axon.proto.TaskListResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * ProtoAdapter implementation for TaskListResult
 */
public final class TaskListResultAdapter extends ProtoAdapter<TaskListResult> {

    public TaskListResultAdapter(FieldEncoding fieldEncoding, Class<?> type) {
        super(fieldEncoding, type);
    }

    @Override
    public int encodedSize(TaskListResult value) {
        // The total must equal what encode writes. With no tasks and is_closed set, it is 1 key
        // byte plus 1 value byte, 2 bytes.
        int size = 0;
        // Encode tasks (field 1, repeated AxonTaskInfo)
        size += AxonTaskInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tasks);
        // Encode is_closed (field 2, bool)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_closed);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public TaskListResult decode(ProtoReader reader) throws IOException {
        TaskListResultBuilder builder = new TaskListResultBuilder();
        long token = reader.beginMessage();
        int tag;
        
        while ((tag = reader.nextTag()) != -1) {
            switch (tag) {
                case 1:
                    // Each tag 1 entry appends one decoded task, so the list keeps wire order and
                    // may be empty if no task appears.
                    builder.tasks.add(AxonTaskInfo.ADAPTER.decode(reader));
                    break;
                case 2:
                    builder.isClosed = ProtoAdapter.BOOL.decode(reader);
                    break;
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        
        reader.endMessage(token);
        // An absent is_closed is rejected even when tasks were read; a false value passes because
        // only null fails.
        if (builder.isClosed == null) {
            throw Internal.missingRequiredFields(builder.isClosed, "is_closed");
        }
        // The builder's task list is handed straight to the constructor.
        return new TaskListResult(builder.tasks, builder.isClosed, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, TaskListResult value) throws IOException {
        // Encode tasks (repeated AxonTaskInfo)
        AxonTaskInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tasks);
        // Encode is_closed
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_closed);
        // Unknown fields follow both known fields, just as encodedSize counts them last.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaskListResult redact(TaskListResult value) {
          // Tasks and is_closed are kept; only unknown fields are cleared.
          TaskListResultBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
