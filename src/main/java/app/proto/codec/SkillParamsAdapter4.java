/*
 * Converts FuncParamsSkillFile to and from protobuf wire format, using tags 1 to 3 for strings and
 * 255 for context bytes. Unlike the result adapters, decode hands the filled
 * SkillFileParamsBuilder to its build method rather than calling the constructor, so whatever
 * checks that builder makes apply to decoded input. encode writes tags 1 and 2 unconditionally and
 * tags 3 and 255 only when set, and encodedSize sums the same pieces.
 */
package app.proto.codec;

import axon.proto.FuncParamsSkillFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncParamsSkillFile}; tag 255 carries the molten context.
 */
public final class SkillParamsAdapter4 extends ProtoAdapter<FuncParamsSkillFile> {

    public SkillParamsAdapter4(FieldEncoding fieldEncoding, Class<FuncParamsSkillFile> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsSkillFile decode(ProtoReader reader) throws IOException {
        SkillFileParamsBuilder builder = new SkillFileParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // Tags 1 and 2 fill skillId and fileToken; tag 3 lands in the builder's label
                // field.
                case 1: builder.skillId = ProtoAdapter.STRING.decode(reader); break;
                case 2: builder.fileToken = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.label = ProtoAdapter.STRING.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                // Unknown tags are kept raw so re-encoding preserves them.
                default:
                    FieldEncoding fe = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        // Any validation happens in builder.build(), after the full message has been read.
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsSkillFile value) throws IOException {
        // skill_id and file_token are written with no null check, so encoding relies on both being
        // set.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skill_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_token);
        // Tag 3 is written from space_id only when it is non-null.
        if (value.space_id != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.space_id);
        }
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsSkillFile value) {
        // Example: skill_id "ab", file_token "xyz" and no optional fields give (1+1+2) + (1+1+3) =
        // 9 bytes before unknown fields.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.skill_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_token)
            + (value.space_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.space_id) : 0)
            + (value._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx) : 0);
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsSkillFile redact(FuncParamsSkillFile value) {
          SkillFileParamsBuilder builder = value.newBuilder();
          // Only unknown fields are removed; the known fields carry over.
          builder.clearUnknownFields();
          return builder.build();
    }
}
