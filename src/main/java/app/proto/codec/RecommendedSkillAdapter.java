/*
 * Serializes RecommendedSkill messages with Wire. decode walks tags 1 to 8 into a
 * RecommendedSkillBuilder and returns whatever that builder's build produces, while encode writes
 * the message's fields under the same tag numbers followed by preserved unknown bytes. Tags 1 to 6
 * are strings, 7 is the SkillScope enum and 8 is a bool. encodedSize sums the same terms encode
 * writes, and Wire relies on that total to length-prefix the message inside a parent, so any
 * change to one must be mirrored in the other. redact returns a copy built without unknown fields.
 */
package app.proto.codec;

import axon.proto.RecommendedSkill;
import axon.proto.SkillScope;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class RecommendedSkillAdapter extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        RecommendedSkillBuilder recommendedSkillBuilder = new RecommendedSkillBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                // At the end of the message, endMessage checks the byte count before the builder
                // is turned into a RecommendedSkill.
                protoReader.endMessage(beginMessage);
                return recommendedSkillBuilder.build();
            }
            switch (nextTag) {
                case 1:
                    recommendedSkillBuilder.id = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 2:
                    recommendedSkillBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 3:
                    recommendedSkillBuilder.desc = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 4:
                    recommendedSkillBuilder.fileToken = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 5:
                    recommendedSkillBuilder.author = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 6:
                    recommendedSkillBuilder.version = ProtoAdapter.STRING.decode(protoReader);
                    break;
                case 7:
                    try {
                        recommendedSkillBuilder.scope = SkillScope.ADAPTER.decode(protoReader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        recommendedSkillBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        break;
                    }
                case 8:
                    recommendedSkillBuilder.isInstalled = ProtoAdapter.BOOL.decode(protoReader);
                    break;
                default:
                    // Tags outside 1 to 8 are read raw by wire type and kept as unknown fields.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    recommendedSkillBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    break;
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        RecommendedSkill recommendedSkill = (RecommendedSkill) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        protoAdapter.encodeWithTag(protoWriter, 1, recommendedSkill.id);
        protoAdapter.encodeWithTag(protoWriter, 2, recommendedSkill.name);
        protoAdapter.encodeWithTag(protoWriter, 3, recommendedSkill.desc);
        protoAdapter.encodeWithTag(protoWriter, 4, recommendedSkill.file_token);
        String str = recommendedSkill.category;
        // Tags 5 and 6 are written only when non-null, and encodedSize counts them under the same
        // condition.
        if (str != null) {
            protoAdapter.encodeWithTag(protoWriter, 5, str);
        }
        String str2 = recommendedSkill.icon_url;
        if (str2 != null) {
            protoAdapter.encodeWithTag(protoWriter, 6, str2);
        }
        SkillScope.ADAPTER.encodeWithTag(protoWriter, 7, recommendedSkill.scope);
        // A bool field costs 2 bytes: a one-byte key for tag 8 and a one-byte value.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, recommendedSkill.is_installed);
        protoWriter.writeBytes(recommendedSkill.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        RecommendedSkill recommendedSkill = (RecommendedSkill) obj;
        ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
        int encodedSizeWithTag = protoAdapter.encodedSizeWithTag(4, recommendedSkill.file_token) + protoAdapter.encodedSizeWithTag(3, recommendedSkill.desc) + protoAdapter.encodedSizeWithTag(2, recommendedSkill.name) + protoAdapter.encodedSizeWithTag(1, recommendedSkill.id);
        String str = recommendedSkill.category;
        int encodedSizeWithTag2 = encodedSizeWithTag + (str != null ? protoAdapter.encodedSizeWithTag(5, str) : 0);
        String str2 = recommendedSkill.icon_url;
        // With id "ab" and every other field null, the total is 1 key byte + 1 length byte + 2
        // data bytes = 4 bytes, plus the unknown-field bytes.
        return recommendedSkill.unknownFields().size() + ProtoAdapter.BOOL.encodedSizeWithTag(8, recommendedSkill.is_installed) + SkillScope.ADAPTER.encodedSizeWithTag(7, recommendedSkill.scope) + encodedSizeWithTag2 + (str2 != null ? protoAdapter.encodedSizeWithTag(6, str2) : 0);
    }

    public RecommendedSkillAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          // Only this message's own unknown fields are dropped; the copy passes through the
          // builder's build again.
          RecommendedSkillBuilder builder = ((RecommendedSkill) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
