/*
 * Converts TemplatePrompt to and from protobuf wire bytes. Tags 1 and 2 are strings, tag 3 is a
 * repeated string, tag 4 is an int32, tag 5 is an optional string, and tag 6 is repeated nested
 * attachment info. decode fills a TemplatePromptBuilder and returns its build(). encode writes the
 * fields in tag order and then the unknown bytes. encodedSize builds the same total step by step
 * and must stay in step with any change to encode.
 */
package app.proto.codec;

import axon.proto.TemplateAttachmentFileInfo;
import axon.proto.TemplatePrompt;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplatePromptAdapter extends ProtoAdapter {
  public TemplatePromptAdapter(FieldEncoding fieldEncoding, Class type) {
    super(fieldEncoding, type);
  }

  @Override
  public Object decode(ProtoReader protoReader) throws IOException {
    TemplatePromptBuilder builder = new TemplatePromptBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag == -1) {
        break;
      }
      // Tags 3 and 6 append to lists, while the other known tags overwrite, so the last occurrence
      // wins.
      switch (nextTag) {
        case 1:
          builder.title = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 2:
          builder.prompt = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 3:
          // Each tag-3 occurrence adds one string, keeping the wire order.
          builder.variables.add(ProtoAdapter.STRING.decode(protoReader));
          break;
        case 4:
          builder.isPublic = ProtoAdapter.INT32.decode(protoReader);
          break;
        case 5:
          builder.description = ProtoAdapter.STRING.decode(protoReader);
          break;
        case 6:
          builder.examples.add((TemplateAttachmentFileInfo) TemplateAttachmentFileInfo.ADAPTER.decode(protoReader));
          break;
        default:
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          // Other tags are kept raw with the peeked wire type so they survive re-encoding.
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
          break;
      }
    }
    protoReader.endMessage(beginMessage);
    return builder.build();
  }

  @Override
  public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
    TemplatePrompt templatePrompt = (TemplatePrompt) obj;
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, templatePrompt.title);
    ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, templatePrompt.prompt);
    // Each list element gets its own tag-3 key, and an empty list writes nothing.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 3, templatePrompt.plan);
    ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, templatePrompt.is_public);
    // Tag 5 is written only when cover_token is non-null. encodedSize uses the same condition, so
    // the two stay equal.
    if (templatePrompt.cover_token != null) {
      ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, templatePrompt.cover_token);
    }
    // Each attachment is written as its own length-prefixed tag-6 message.
    TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 6, templatePrompt.attachment_tokens);
    protoWriter.writeBytes(templatePrompt.unknownFields());
  }

  @Override
  public int encodedSize(Object obj) {
    TemplatePrompt templatePrompt = (TemplatePrompt) obj;
    // Each local adds one field to the running total, from tag 2 through tag 6.
    int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, templatePrompt.prompt);
    int encodedSizeWithTag2 = ProtoAdapter.STRING.encodedSizeWithTag(1, templatePrompt.title) + encodedSizeWithTag;
    int encodedSizeWithTag3 = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, templatePrompt.plan) + encodedSizeWithTag2;
    // An is_public of 1 costs 1 key byte plus 1 value byte, which is 2. A negative value costs 11.
    int encodedSizeWithTag4 = ProtoAdapter.INT32.encodedSizeWithTag(4, templatePrompt.is_public) + encodedSizeWithTag3;
    // The conditional must match the null check in encode, or the computed size would disagree
    // with the bytes written.
    int encodedSizeWithTag5 = (templatePrompt.cover_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, templatePrompt.cover_token) : 0) + encodedSizeWithTag4 + TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, templatePrompt.attachment_tokens);
    return templatePrompt.unknownFields().size() + encodedSizeWithTag5;
  }

  @Override
  public Object redact(Object value) {
    // redact drops only this level's unknown fields, and the nested attachment entries are kept as
    // they stand.
    TemplatePromptBuilder builder = ((TemplatePrompt) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
