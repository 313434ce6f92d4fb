/*
 * Converts AudioBackupFileInfo messages to and from protobuf bytes with Wire. Tags 1, 2, 3 and 5
 * are strings, tag 4 is an AsrSessionType enum and tag 6 is a nested NoteRecoveryTaskInfo. decode
 * fills an AudioBackupFileInfoBuilder tag by tag. encode writes the tags in ascending order and
 * then the unknown bytes, and encodedSize mirrors encode piece by piece, so the two must be
 * changed together.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.AudioBackupFileInfo;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AudioBackupFileInfoAdapter extends ProtoAdapter {
    public AudioBackupFileInfoAdapter(FieldEncoding encoding, Class type) {
      super(encoding, type);
   }


    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AudioBackupFileInfoBuilder builder = new AudioBackupFileInfoBuilder();
        // The token from beginMessage pairs with endMessage, which runs once nextTag returns -1
        // because the message's bytes are used up.
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                return builder.build();
            }

            if (tag != 1) {
                if (tag != 2) {
                    if (tag != 3) {
                        if (tag != 4) {
                            if (tag != 5) {
                                if (tag != 6) {
                                    // Unrecognized tags are kept raw with their peeked wire
                                    // encoding and rewritten at the end of encode.
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                } else {
                                    // Tag 6 is decoded as a whole nested message through its own
                                    // adapter.
                                    builder.recoveryTaskInfo = NoteRecoveryTaskInfo.ADAPTER.decode(reader);
                                }
                            } else {
                                builder.extraLabel = ProtoAdapter.STRING.decode(reader);
                            }
                        } else {
                            // An enum number that AsrSessionType does not define makes its adapter
                            // throw. The catch keeps the raw number as an unknown varint at tag 4,
                            // so it survives a decode-then-encode round trip instead of failing
                            // the whole message.
                            try {
                                builder.sessionType = AsrSessionType.ADAPTER.decode(reader);
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                            }
                        }
                    } else {
                        builder.durationLabel = ProtoAdapter.STRING.decode(reader);
                    }
                } else {
                    builder.filePath = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                builder.modifiedTime = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object o) throws IOException {
        AudioBackupFileInfo info = (AudioBackupFileInfo) o;
        ProtoAdapter adapter = ProtoAdapter.STRING;
        adapter.encodeWithTag(writer, 1, info.modified_time);
        adapter.encodeWithTag(writer, 2, info.file_path);
        adapter.encodeWithTag(writer, 3, info.duration_label);
        AsrSessionType.ADAPTER.encodeWithTag(writer, 4, info.session_type);
        String memoId = info.memo_id;
        // Tags 5 and 6 are written only when present; a null string or message leaves that tag out
        // entirely.
        if (memoId != null) {
            adapter.encodeWithTag(writer, 5, memoId);
        }

        NoteRecoveryTaskInfo recoveryTask = info.recovery_task;
        if (recoveryTask != null) {
            NoteRecoveryTaskInfo.ADAPTER.encodeWithTag(writer, 6, recoveryTask);
        }

        // Unknown fields are written after the known tags, including any unrecognized tag 4 enum
        // number that decode captured.
        writer.writeBytes(info.unknownFields());
    }

    @Override
    public final int encodedSize(Object o) {
        AudioBackupFileInfo info = (AudioBackupFileInfo) o;
        ProtoAdapter adapter = ProtoAdapter.STRING;
        int modifiedTimeSize = adapter.encodedSizeWithTag(1, info.modified_time);
        int filePathSize = adapter.encodedSizeWithTag(2, info.file_path);
        int durationLabelSize = adapter.encodedSizeWithTag(3, info.duration_label);
        int sessionTypeSize = AsrSessionType.ADAPTER.encodedSizeWithTag(4, info.session_type);
        String memoId = info.memo_id;
        int memoIdSize;
        int recoveryTaskSize;
        // These null checks must match those in encode, or the sum would count bytes that encode
        // never writes.
        if (memoId != null) {
            memoIdSize = adapter.encodedSizeWithTag(5, memoId);
        } else {
            memoIdSize = 0;
        }

        NoteRecoveryTaskInfo recoveryTask = info.recovery_task;
        if (recoveryTask != null) {
            recoveryTaskSize = NoteRecoveryTaskInfo.ADAPTER.encodedSizeWithTag(6, recoveryTask);
        } else {
            recoveryTaskSize = 0;
        }

        // Example: a modified_time of "12:00" at tag 1 adds 1 key byte + 1 length byte + 5 = 7.
        return modifiedTimeSize + filePathSize + durationLabelSize + sessionTypeSize + memoIdSize + recoveryTaskSize + info.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared; the nested recovery task is kept and is not itself
          // redacted.
          AudioBackupFileInfoBuilder builder = ((AudioBackupFileInfo) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
