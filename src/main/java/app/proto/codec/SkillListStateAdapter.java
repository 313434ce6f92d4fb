/*
 * Converts SkillListState to and from Wire protobuf bytes. decode appends each tag-1 element to
 * the builder's skills list, reads an int32 count from tag 2 and a string from tag 3, and insists
 * on the count once the message ends. encode writes the list, the count and, when non-null, the
 * string in that same tag order, and encodedSize mirrors it.
 */
package app.proto.codec;

import axon.proto.Skill;
import axon.proto.SkillListState;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class SkillListStateAdapter extends ProtoAdapter {
    public SkillListStateAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SkillListStateBuilder builder = new SkillListStateBuilder();
        long token = reader.beginMessage();
        while(true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(token);
                Integer totalVal = builder.total;
                // total is required: a message that ends without tag 2 fails here with a
                // missing-required-field exception, even if skills were read.
                if (totalVal == null) throw Internal.missingRequiredFields(totalVal, "total");
                return new SkillListState(builder.skills, builder.total, builder.cursor, builder.buildUnknownFields());
            } else if (nextTag != 1) {
                if (nextTag == 2) {
                    builder.total = ProtoAdapter.INT32.decode(reader);
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    // Unknown tags are decoded by wire type and kept, then written back after the
                    // known fields by encode.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.cursor = ProtoAdapter.STRING.decode(reader);
                }
            } else {
                // Skill elements are decoded one per tag occurrence with the nested Skill adapter
                // and kept in arrival order.
                builder.skills.add(Skill.ADAPTER.decode(reader));
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SkillListState msg = (SkillListState)obj;
        Skill.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, msg.skills);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, msg.total);
        if (msg.error_message != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, msg.error_message);
        }
        protoWriter.writeBytes(msg.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SkillListState msg = (SkillListState)obj;
        int size = Skill.ADAPTER.asRepeated().encodedSizeWithTag(1, msg.skills);
        // Example: two skills of 3 bytes each contribute 2 × (1 key + 1 length + 3) = 10 bytes,
        // and a total of 7 adds 2 more, giving 12 before the optional string and unknown fields.
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, msg.total);
        if (msg.error_message != null) {
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, msg.error_message);
        }
        return size + msg.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          // Redaction only clears unknown fields, and the rebuild re-runs the builder's checks.
          SkillListStateBuilder builder = ((SkillListState) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
