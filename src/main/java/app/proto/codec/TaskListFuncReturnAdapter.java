/*
 * Serializes FuncReturnTaskList, a wrapper with a required TaskListResult at tag 1 and optional
 * _molten_ctx bytes at tag 255. decode collects values in a TaskListReturnBuilder and passes the
 * nested result to TaskListResult.ADAPTER. It builds the wrapper only when tag 1 arrived. encode
 * writes ret, then the bytes if they are non-null, then the kept unknown fields. encodedSize
 * totals the same parts.
 */
package app.proto.codec;

import axon.proto.TaskListResult;
import axon.proto.FuncReturnTaskList;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncReturnTaskList. Field 1 (ret) is required and field 255 holds context bytes.
 * Unrecognised tags are preserved as unknown fields.
 */
public final class TaskListFuncReturnAdapter extends ProtoAdapter {
    public TaskListFuncReturnAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TaskListReturnBuilder taskListReturnBuilder = new TaskListReturnBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                TaskListResult taskListResult = taskListReturnBuilder.result;
                // A missing tag 1 throws instead of returning, so any wrapper decoded here has a
                // non-null ret.
                if (taskListResult != null) {
                    return new FuncReturnTaskList(taskListReturnBuilder.result, taskListReturnBuilder.extraBytes, taskListReturnBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(taskListResult, "ret");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding fieldEncodingPeekFieldEncoding = reader.peekFieldEncoding();
                    // The raw value is stored with its tag and encoding, which lets encode copy it
                    // back byte for byte after the known fields.
                    taskListReturnBuilder.addUnknownField(nextTag, fieldEncodingPeekFieldEncoding, fieldEncodingPeekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 255 appears more than once, only the last byte string is kept.
                    taskListReturnBuilder.extraBytes = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                taskListReturnBuilder.result = TaskListResult.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncReturnTaskList taskListReturn = (FuncReturnTaskList) obj;
        // The result is length-prefixed using TaskListResult.ADAPTER.encodedSize, so that
        // adapter's size and encode must also agree.
        TaskListResult.ADAPTER.encodeWithTag(writer, 1, taskListReturn.ret);
        ByteString byteString = taskListReturn._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(taskListReturn.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncReturnTaskList taskListReturn = (FuncReturnTaskList) obj;
        int iEncodedSizeWithTag = TaskListResult.ADAPTER.encodedSizeWithTag(1, taskListReturn.ret);
        ByteString byteString = taskListReturn._molten_ctx;
        // A 5-byte _molten_ctx adds 2 + 1 + 5 = 8 bytes; the key takes two bytes because (255 <<
        // 3) | 2 = 2042.
        return iEncodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + taskListReturn.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          TaskListReturnBuilder builder = ((FuncReturnTaskList) value).newBuilder();
          // Clears only this wrapper's unknown fields and keeps ret and _molten_ctx.
          builder.clearUnknownFields();
          return builder.build();
    }
}
