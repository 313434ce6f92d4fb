/*
 * Converts GetRecommendedSkillsResponse messages, which hold only a repeated RecommendedSkill list
 * at tag 1, to and from wire bytes. encodedSize and encode both use the repeated adapter and then
 * account for unknown fields. decode appends skills in arrival order, keeps unmatched tags, and
 * calls the constructor with the builder's skills list. redact clears unknown fields through the
 * builder.
 */
package app.proto.codec;

import axon.proto.GetRecommendedSkillsResponse;
import axon.proto.RecommendedSkill;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/** ProtoAdapter for {@link GetRecommendedSkillsResponse}. */
public final class GetRecommendedSkillsResponseAdapter extends ProtoAdapter<GetRecommendedSkillsResponse> {
  public GetRecommendedSkillsResponseAdapter(FieldEncoding fieldEncoding,
      Class<GetRecommendedSkillsResponse> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(GetRecommendedSkillsResponse value) {
    int size = 0;
    // One tagged entry per skill is summed; with three skills of 4 encoded bytes each, this adds 3
    // × (1 + 1 + 4) = 18.
    size += RecommendedSkill.ADAPTER.asRepeated().encodedSizeWithTag(1, value.skills);
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, GetRecommendedSkillsResponse value) throws IOException {
    // Each skill is written as its own tag-1 entry, followed by the unknown fields.
    RecommendedSkill.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.skills);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public GetRecommendedSkillsResponse decode(ProtoReader reader) throws IOException {
    GetRecommendedSkillsResponseBuilder builder = new GetRecommendedSkillsResponseBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        // Every tag-1 occurrence is one skill, so the list order follows the order of the bytes.
        case 1: builder.skills.add(RecommendedSkill.ADAPTER.decode(reader)); break;
        default: {
          // Unmatched tags are read by their peeked encoding and kept as unknown fields for
          // re-encoding.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // The builder's skills list and collected unknown fields are passed straight to the
    // constructor.
    return new GetRecommendedSkillsResponse(builder.skills, builder.buildUnknownFields());
  }

  @Override
  public GetRecommendedSkillsResponse redact(GetRecommendedSkillsResponse value) {
    GetRecommendedSkillsResponseBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
