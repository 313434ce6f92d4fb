/*
 * Converts SkillContent messages to and from protobuf bytes. The message holds skill_id,
 * skill_name, a repeated list of SkillMarkdownFile entries and main_content under tags 1 to 4,
 * plus unknown fields. decode collects into a SkillContentBuilder and builds from it. redact
 * copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.SkillContent;
import axon.proto.SkillMarkdownFile;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class SkillContentAdapter extends ProtoAdapter<SkillContent> {
  public SkillContentAdapter(FieldEncoding fieldEncoding, Class<?> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(SkillContent value) {
    int size = 0;
    
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.skill_id);
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.skill_name);
    // Each markdown file is counted as its own tagged, length-prefixed entry, so an empty list
    // adds nothing.
    size += SkillMarkdownFile.ADAPTER.asRepeated().encodedSizeWithTag(3, value.markdown_files);
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.main_content);
    
    size += value.unknownFields().size();
    return size;
  }

  @Override
  public void encode(ProtoWriter writer, SkillContent value) throws java.io.IOException {
    
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.skill_id);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.skill_name);
    // The list is written in order, one tag 3 entry per file, between skill_name and main_content.
    SkillMarkdownFile.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.markdown_files);
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.main_content);
    
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public SkillContent decode(ProtoReader reader) throws java.io.IOException {
    SkillContentBuilder builder = new SkillContentBuilder();
    long token = reader.beginMessage();
    int tag;
    
    while ((tag = reader.nextTag()) != -1) {
      switch (tag) {
        case 1:
          builder.skillId = ProtoAdapter.STRING.decode(reader);
          break;
        case 2:
          builder.skillName = ProtoAdapter.STRING.decode(reader);
          break;
        case 3:
          // Each tag 3 entry adds one file to the builder's references list, so input order is
          // kept and repeats accumulate rather than overwrite.
          builder.references.add(SkillMarkdownFile.ADAPTER.decode(reader));
          break;
        case 4:
          builder.mainContent = ProtoAdapter.STRING.decode(reader);
          break;
        default: {
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
        }
      }
    }
    
    reader.endMessage(token);
    // No required-field check is made here; build decides what is missing.
    return builder.build();
  }

  @Override
  public SkillContent redact(SkillContent value) {
    // Known fields, including the markdown list, are kept; only unknown fields go.
    SkillContentBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
