/*
 * Converts a skill message made of an id string, a name string and an optional context blob to and
 * from the protobuf wire format, preserving unrecognised fields. decode fills a SkillParamsBuilder
 * and relies on its build method. encode writes tags 1, 2 and 255 and then the unknowns, and
 * encodedSize sums the same fields. redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa88fb38276c6db76;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SkillParamsAdapter3 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        // Tags are applied to the builder in arrival order, so a repeated tag keeps its final
        // value.
        SkillParamsBuilder builder = new SkillParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            // nextTag returns -1 once the message's bytes are consumed.
            if (tag == -1) break;
            if (tag == 1) {
                builder.skillId = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 2) {
                builder.skillName = ProtoAdapter.STRING.decode(reader);
            } else if (tag == 255) {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            } else {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Unrecognised tags are read raw by wire type and stored for re-encoding.
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }
        reader.endMessage(token);
        // Any required-field check happens inside SkillParamsBuilder.build(), not here.
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        FuncParamsXa88fb38276c6db76 value = (FuncParamsXa88fb38276c6db76) obj;
        // The shared STRING adapter writes the id at tag 1 and the name at tag 2.
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(writer, 1, value.skill_id);
        protoAdapter.encodeWithTag(writer, 2, value.skill_name);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        int size;
        FuncParamsXa88fb38276c6db76 value = (FuncParamsXa88fb38276c6db76) obj;
        ProtoAdapter protoAdapter = ProtoAdapter.STRING;
        // A 3-character ASCII skill_id costs 1 key byte + 1 length byte + 3 = 5 bytes.
        int size2 = protoAdapter.encodedSizeWithTag(1, value.skill_id) + protoAdapter.encodedSizeWithTag(2, value.skill_name);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            size = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            size = 0;
        }
        // The context size is 0 when absent; raw unknown bytes are added as they are.
        return value.unknownFields().size() + (size2 + size);
    }

    public SkillParamsAdapter3(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // The id, name and context carry over; unrecognised fields are stripped.
          SkillParamsBuilder builder = ((FuncParamsXa88fb38276c6db76) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
