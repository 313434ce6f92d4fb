/*
 * Converts AddSkillError messages to and from protobuf wire bytes through Wire's ProtoAdapter
 * hooks. decode reads tags into an AddSkillErrorBuilder2 and builds the message, encode writes
 * fields 1 to 4 and then the retained unknown bytes, and encodedSize must return exactly the byte
 * count encode writes. redact rebuilds the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.AddSkillError;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link AddSkillError} messages.
 */
public final class AddSkillErrorAdapter extends ProtoAdapter {
    public AddSkillErrorAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        AddSkillErrorBuilder2 addSkillErrorBuilder2 = new AddSkillErrorBuilder2();
        long beginMessage = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are used up, which is the only way out of
        // the loop; a tag that appears twice overwrites the earlier builder value.
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag == 1) {
                    addSkillErrorBuilder2.errorCode = INT32.decode(reader);
                } else if (nextTag == 2) {
                    addSkillErrorBuilder2.errorMessage = STRING.decode(reader);
                } else if (nextTag == 3) {
                    addSkillErrorBuilder2.isNameConflict = BOOL.decode(reader);
                } else if (nextTag != 4) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    addSkillErrorBuilder2.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Tag 4 is read into suggestedName here, while encode and encodedSize take tag
                    // 4 from conflicting_skill_id.
                    addSkillErrorBuilder2.suggestedName = STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return addSkillErrorBuilder2.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        AddSkillError value2 = (AddSkillError) value;
        INT32.encodeWithTag(writer, 1, value2.error_code);
        STRING.encodeWithTag(writer, 2, value2.error_message);
        BOOL.encodeWithTag(writer, 3, value2.is_name_conflict);
        String str = value2.conflicting_skill_id;
        // Tag 4 is written only when set, and encodedSize applies the same null test so the two
        // totals agree.
        if (str != null) {
            STRING.encodeWithTag(writer, 4, str);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        AddSkillError value2 = (AddSkillError) value;
        // The order of the terms does not matter, but each term must match one write in encode.
        int encodedSizeWithTag = BOOL.encodedSizeWithTag(3, value2.is_name_conflict) + STRING.encodedSizeWithTag(2, value2.error_message) + INT32.encodedSizeWithTag(1, value2.error_code);
        String str = value2.conflicting_skill_id;
        int encodedSizeWithTag2 = encodedSizeWithTag + (str != null ? STRING.encodedSizeWithTag(4, str) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // Known fields are kept as they are; only the unknown-field bytes are dropped.
          AddSkillErrorBuilder2 builder = ((AddSkillError) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
