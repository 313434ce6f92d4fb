/*
 * Converts GetAnyClawProfileSkillsResponse to and from wire bytes: a repeated AnyClawProfileSkill
 * list under tag 1, a cursor string under tag 2 and a has-more flag under tag 3. No field is
 * checked as required, so decode builds whatever arrived, even from an empty input. Unknown tags
 * are kept and appended again on encode. encode and encodedSize go through the same three tags in
 * the same order.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileSkill;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetAnyClawProfileSkillsResponseAdapter extends ProtoAdapter {
  public GetAnyClawProfileSkillsResponseAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader reader) throws IOException {
    GetAnyClawProfileSkillsResponseBuilder builder = new GetAnyClawProfileSkillsResponseBuilder();
    long token = reader.beginMessage();
    int tag;
    while((tag = reader.nextTag()) != -1) {
      switch(tag) {
        case 1: {
          // Each tag-1 entry appends one skill, so the list keeps wire order, and zero entries
          // leave it empty.
          builder.skills.add(AnyClawProfileSkill.ADAPTER.decode(reader));
          break;
        }
        case 2: {
          builder.next_cursor = ProtoAdapter.STRING.decode(reader);
          break;
        }
        case 3: {
          builder.has_more = ProtoAdapter.BOOL.decode(reader);
          break;
        }
        default: {
          // Unrecognised tags are read by their wire encoding and stored on the builder.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter writer, Object thiz) throws IOException {
    GetAnyClawProfileSkillsResponse message = (GetAnyClawProfileSkillsResponse)thiz;
    // The repeated adapter writes one tag-1 entry per skill, so an empty list writes nothing.
    AnyClawProfileSkill.ADAPTER.asRepeated().encodeWithTag(writer, 1, message.skills);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, message.next_cursor);
    ProtoAdapter.BOOL.encodeWithTag(writer, 3, message.has_more);
    writer.writeBytes(message.unknownFields());
  }

  @Override
  public int encodedSize(Object thiz) {
    GetAnyClawProfileSkillsResponse message = (GetAnyClawProfileSkillsResponse)thiz;
    int size = 0;
    // Each skill is sized with its own key and length prefix, and the sizes are summed.
    size += AnyClawProfileSkill.ADAPTER.asRepeated().encodedSizeWithTag(1, message.skills);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, message.next_cursor);
    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, message.has_more);
    // The raw unknown-field bytes are counted last, matching writeBytes in encode.
    size += message.unknownFields().size();
    return size;
  }

  @Override
  public Object redact(Object value) {
    // Only unknown fields are cleared, and the skills, cursor and flag stay as they were.
    GetAnyClawProfileSkillsResponseBuilder builder = ((GetAnyClawProfileSkillsResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
