/*
 * Converts FuncParamsX32f5e018d724e45c to and from protobuf bytes with Wire's ProtoAdapter. decode
 * appends each tag 1 NoteRecoveryTaskInfo to a FuncParamsListBuilder3 list, keeps tag 255 as raw
 * bytes and other tags as unknown fields, then builds the value straight from those builder
 * fields. encode and encodedSize cover the same three parts, and redact clears only unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX32f5e018d724e45c;
import axon.proto.NoteRecoveryTaskInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for FuncParamsX32f5e018d724e45c, with repeated task entries at tag 1 and optional
 * context bytes at tag 255. No field is required, so an empty message decodes to an empty task
 * list.
 */
public final class TasksParamsAdapter extends ProtoAdapter {
    public TasksParamsAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        FuncParamsListBuilder3 builder = new FuncParamsListBuilder3();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                // Each occurrence becomes one list entry in arrival order, decoded by the nested
                // adapter within its own length prefix.
                builder.items.add((NoteRecoveryTaskInfo) NoteRecoveryTaskInfo.ADAPTER.decode(reader));
            } else if (tag != 255) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                // A second tag 255 replaces the first, and the context is stored as a ByteString
                // without being interpreted.
                builder.ctx = BYTES.decode(reader);
            }
        }

        reader.endMessage(token);
        return new FuncParamsX32f5e018d724e45c(builder.items, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX32f5e018d724e45c params = (FuncParamsX32f5e018d724e45c) value;
        // Writes every task as a separate tag 1 record; an empty list writes nothing.
        NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, params.tasks);
        if (params._molten_ctx != null) {
            BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }

        writer.writeBytes(params.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        FuncParamsX32f5e018d724e45c params = (FuncParamsX32f5e018d724e45c) value;
        int fieldsSize = NoteRecoveryTaskInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, params.tasks);
        ByteString ctx = params._molten_ctx;
        int size = fieldsSize;
        if (ctx != null) {
            // Tag 255 has a two-byte key, so 4 bytes of context add 2 key bytes, 1 length byte and
            // 4 data bytes, 7 in all.
            size = fieldsSize + BYTES.encodedSizeWithTag(255, ctx);
        }

        return params.unknownFields().size() + size;
    }

    @Override
    public Object redact(Object value) {
          FuncParamsListBuilder3 builder = ((FuncParamsX32f5e018d724e45c) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
