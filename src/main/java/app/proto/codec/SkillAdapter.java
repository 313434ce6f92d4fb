/*
 * Serialises Skill messages to the protobuf wire format and back. Eleven fields map to tags 1 to
 * 11: strings for id, name, description, directory name, file token, version, license and owner
 * uid, a Boolean enabled flag, and two INT64 values for created_at and updated_at. encodedSize and
 * encode visit the same fields with the same adapters so the computed size matches the written
 * bytes, and decode fills a SkillBuilder by switching on each tag until the end marker. redact
 * keeps every known field and drops only the unknown ones.
 */
package app.proto.codec;

import axon.proto.Skill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillAdapter extends ProtoAdapter<Skill> {
    public SkillAdapter(FieldEncoding fieldEncoding, Class<Skill> cls) {
        super(fieldEncoding, (Class<?>) cls);
    }

    @Override
    public int encodedSize(Skill skill) {
        // Each term is zero for a null field, since Wire's encodedSizeWithTag skips nulls; the
        // unknown fields' byte count is added last.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, skill.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, skill.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, skill.desc) + ProtoAdapter.BOOL.encodedSizeWithTag(4, skill.enabled) + ProtoAdapter.STRING.encodedSizeWithTag(5, skill.dir_name) + ProtoAdapter.STRING.encodedSizeWithTag(6, skill.file_token) + ProtoAdapter.STRING.encodedSizeWithTag(7, skill.version) + ProtoAdapter.INT64.encodedSizeWithTag(8, skill.created_at) + ProtoAdapter.INT64.encodedSizeWithTag(9, skill.updated_at) + ProtoAdapter.STRING.encodedSizeWithTag(10, skill.license) + ProtoAdapter.STRING.encodedSizeWithTag(11, skill.owner_uid);
        return encodedSizeWithTag + skill.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter protoWriter, Skill skill) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, skill.id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, skill.name);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, skill.desc);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, skill.enabled);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, skill.dir_name);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, skill.file_token);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, skill.version);
        // INT64 writes the timestamps as plain varints, so a negative value always takes ten
        // bytes.
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, skill.created_at);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, skill.updated_at);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, skill.license);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, skill.owner_uid);
        // Unknown fields go last, after all known tags, as their raw bytes.
        protoWriter.writeBytes(skill.unknownFields());
    }

    @Override
    public Skill decode(ProtoReader protoReader) throws IOException {
        SkillBuilder skillBuilder = new SkillBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A -1 tag ends the loop; for a tag seen twice, the later value overwrites the builder
            // field.
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1:
                        skillBuilder.skillId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        skillBuilder.skillName = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        skillBuilder.description = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        skillBuilder.enabled = ProtoAdapter.BOOL.decode(protoReader);
                        break;
                    case 5:
                        skillBuilder.dirName = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        skillBuilder.fileToken = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        skillBuilder.version = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 8:
                        skillBuilder.createdAt = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 9:
                        skillBuilder.updatedAt = ProtoAdapter.INT64.decode(protoReader);
                        break;
                    case 10:
                        skillBuilder.license = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 11:
                        skillBuilder.ownerUid = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default:
                        // Tags outside 1 to 11 are decoded with the raw adapter for their wire
                        // encoding and stored so a re-encode reproduces them.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        skillBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            } else {
                // endMessage is paired with beginMessage and must run before build.
                protoReader.endMessage(beginMessage);
                return skillBuilder.build();
            }
        }
    }

    @Override
    public Skill redact(Skill value) {
          SkillBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
