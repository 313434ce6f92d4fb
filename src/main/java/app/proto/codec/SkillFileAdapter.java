/*
 * Reads and writes SkillFile messages, a recursive type whose tag 4 holds further SkillFile
 * entries. decode reads tags 1 to 3 as strings and appends each tag 4 occurrence to the builder's
 * entries list through SkillFile.ADAPTER, so nesting depth follows the input. encode writes the
 * strings, then the child list through the repeated form of that adapter, then the unknown bytes.
 * encodedSize must sum exactly what encode writes.
 */
package app.proto.codec;

import axon.proto.SkillFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class SkillFileAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        SkillFileBuilder skillFileBuilder = new SkillFileBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return skillFileBuilder.build();
            } else if (nextTag == 1) {
                skillFileBuilder.name = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                skillFileBuilder.file_type = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                skillFileBuilder.path = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 4) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                skillFileBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                // Each tag 4 occurrence adds one element, so three nested entries arrive as three
                // separate tags and keep their order.
                skillFileBuilder.entries.add((SkillFile) SkillFile.ADAPTER.decode(protoReader));
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        SkillFile skillFile = (SkillFile) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, skillFile.name);
        protoAdapter.encodeWithTag(protoWriter, 2, skillFile.file_type);
        protoAdapter.encodeWithTag(protoWriter, 3, skillFile.path);
        // asRepeated writes one tag 4 record per child, each length-prefixed with that child's own
        // encoded size.
        SkillFile.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, skillFile.children);
        protoWriter.writeBytes(skillFile.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        SkillFile skillFile = (SkillFile) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        // A child whose encoded body is 5 bytes adds 1 key byte + 1 length byte + 5 = 7 bytes to
        // the total.
        return skillFile.unknownFields().size() + SkillFile.ADAPTER.asRepeated().encodedSizeWithTag(4, skillFile.children) + protoAdapter.encodedSizeWithTag(3, skillFile.path) + protoAdapter.encodedSizeWithTag(2, skillFile.file_type) + protoAdapter.encodedSizeWithTag(1, skillFile.name);
    }

    public SkillFileAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          SkillFileBuilder builder = ((SkillFile) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
