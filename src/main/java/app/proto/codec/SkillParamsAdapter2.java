/*
 * Wire adapter for SkillParams, which holds a required Skill at field 1 and optional context bytes
 * at field 255. encode writes the skill, then the context when present, then the unknown fields,
 * and encodedSize adds up those same parts. decode reads into a FuncParamsSkillBuilder2,
 * constructs SkillParams directly and throws if no skill arrived. redact rebuilds the value
 * without unknown fields.
 */
package app.proto.codec;

import axon.proto.SkillParams;
import axon.proto.Skill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SkillParamsAdapter2 extends ProtoAdapter<SkillParams> {
    public SkillParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, SkillParams value) throws IOException {
        // The skill is written without a null test, and decode refuses input that lacks it.
        Skill.ADAPTER.encodeWithTag(writer, 1, value.skill);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(SkillParams value) {
        int encodedSizeWithTag = Skill.ADAPTER.encodedSizeWithTag(1, value.skill);
        ByteString byteString = value._molten_ctx;
        // Must stay equal to the byte count encode produces, since Wire uses it for the length
        // prefix when this message is nested.
        return value.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final SkillParams decode(ProtoReader reader) throws IOException {
        FuncParamsSkillBuilder2 funcParamsSkillBuilder2 = new FuncParamsSkillBuilder2();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                Skill skill = funcParamsSkillBuilder2.skill;
                // Input with no field 1 fails with Wire's missing-required-fields exception once
                // the whole message has been read.
                if (skill == null) {
                    throw Internal.missingRequiredFields(skill, "skill");
                }
                return new SkillParams(funcParamsSkillBuilder2.skill, funcParamsSkillBuilder2.moltenCtx, funcParamsSkillBuilder2.buildUnknownFields());
            }
            if (nextTag == 1) {
                funcParamsSkillBuilder2.skill = Skill.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                // Tags other than 1 and 255 are kept as unknown fields with their peeked encoding.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcParamsSkillBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated field 255 keeps only the last bytes read.
                funcParamsSkillBuilder2.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public SkillParams redact(SkillParams value) {
          FuncParamsSkillBuilder2 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
