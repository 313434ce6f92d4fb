/*
 * Serializes NoteRecoveryTaskInfo messages: ten tagged fields holding ids, a file path, two enums,
 * int64 times, a retry count and optional strings. decode fills a NoteRecoveryTaskInfoBuilder tag
 * by tag. At the two enum tags, a number the enum type does not know is kept as an unknown varint,
 * so the rest of the message still decodes. encode hands tags 1 to 7 to the writer every time,
 * writes tags 8 to 10 only when they are non-null, and then appends the unknown fields.
 * encodedSize follows the same rules.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.NoteRecoveryTaskInfo;
import axon.proto.NoteRecoveryTaskStatus;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class NoteRecoveryTaskInfoAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        NoteRecoveryTaskInfoBuilder builder = new NoteRecoveryTaskInfoBuilder();
        long orCreate = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            switch (nextTag) {
                case 1:
                    // Scalar tags are assigned rather than merged, so when a tag repeats, the last
                    // occurrence read wins.
                    builder.handleId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    builder.audioFilePath = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    // Unrecognized enum values are kept as unknown varint fields.
                    try {
                        builder.sessionType = AsrSessionType.ADAPTER.decode(protoReader);
                        // continue skips straight to the next tag, which has the same effect as
                        // the break used for the other cases.
                        continue;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // The raw number is preserved. Re-encoding writes it back through
                        // unknownFields, so it lands after the known fields rather than in tag
                        // order.
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 4:
                    builder.createdAt = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 5:
                    builder.durationMs = ProtoAdapter.INT64.decode(protoReader);
                    break;
                case 6:
                    try {
                        // Tag 6 is handled the same way: an unknown status number goes to the
                        // unknown fields and the builder's status is not assigned.
                        builder.status = NoteRecoveryTaskStatus.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                    }
                    break;
                case 7:
                    builder.retryCount = ProtoAdapter.INT32.decode(protoReader);
                    break;
                case 8:
                    builder.lastError = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 9:
                    builder.fileToken = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 10:
                    builder.memoId = ProtoAdapter.STRING.decode(protoReader);
                    break;
                default:
                    FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                    // Any other tag keeps its wire type and raw value, so it is carried through
                    // untouched to encode.
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
        // Must receive the token from beginMessage; it confirms the reader stopped exactly at this
        // message's end.
        protoReader.endMessage(orCreate);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        NoteRecoveryTaskInfo messageVal2 = (NoteRecoveryTaskInfo) obj;
        NoteRecoveryTaskInfo messageVal1 = messageVal2;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, messageVal2.handle_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, messageVal1.audio_file_path);
        // The enum adapter writes the constant's number. A value kept as unknown is written later
        // by writeBytes, not here.
        AsrSessionType.ADAPTER.encodeWithTag(protoWriter, 3, messageVal1.session_type);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 4, messageVal1.created_at);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, messageVal1.duration_ms);
        NoteRecoveryTaskStatus.ADAPTER.encodeWithTag(protoWriter, 6, messageVal1.status);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, messageVal1.retry_count);
        // Tags 8 to 10 are skipped when null, and encodedSize adds 0 for them under the same test.
        // Both places must change together.
        if (messageVal1.last_error != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, messageVal1.last_error);
        }
        if (messageVal1.file_token != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, messageVal1.file_token);
        }
        if (messageVal1.memo_id != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, messageVal1.memo_id);
        }
        protoWriter.writeBytes(messageVal1.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        NoteRecoveryTaskInfo messageVal = (NoteRecoveryTaskInfo) obj;
        // Summed in the same order and with the same null tests as encode. For example,
        // retry_count 3 at tag 7 costs 1 key byte plus 1 value byte.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, messageVal.handle_id) + 0 + ProtoAdapter.STRING.encodedSizeWithTag(2, messageVal.audio_file_path) + AsrSessionType.ADAPTER.encodedSizeWithTag(3, messageVal.session_type) + ProtoAdapter.INT64.encodedSizeWithTag(4, messageVal.created_at) + ProtoAdapter.INT64.encodedSizeWithTag(5, messageVal.duration_ms) + NoteRecoveryTaskStatus.ADAPTER.encodedSizeWithTag(6, messageVal.status) + ProtoAdapter.INT32.encodedSizeWithTag(7, messageVal.retry_count) + (messageVal.last_error != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, messageVal.last_error) : 0) + (messageVal.file_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, messageVal.file_token) : 0) + (messageVal.memo_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, messageVal.memo_id) : 0) + messageVal.unknownFields().size();
    }

    public NoteRecoveryTaskInfoAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Known fields, including both enums, are kept; only the unknown fields, and so any
          // unknown enum numbers, are cleared.
          NoteRecoveryTaskInfoBuilder builder = ((NoteRecoveryTaskInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
