/*
 * Converts RecommendTemplate to and from protobuf bytes. It handles a required id string on tag 1
 * and an optional nested Template on tag 2. decode gathers fields and unknown tags into a
 * RecommendTemplateBuilder. It then checks the id itself and constructs the message directly.
 * encode writes tag 1, writes tag 2 only when present, and then writes the unknown bytes.
 * encodedSize applies the same presence check.
 */
package app.proto.codec;

import axon.proto.RecommendTemplate;
import axon.proto.Template;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class RecommendTemplateAdapter extends ProtoAdapter<RecommendTemplate> {
  public RecommendTemplateAdapter(FieldEncoding fieldEncoding, Class<RecommendTemplate> type) {
    super(fieldEncoding, type);
  }

  @Override
  public RecommendTemplate decode(ProtoReader reader) throws IOException {
    RecommendTemplateBuilder builder = new RecommendTemplateBuilder();
    long token = reader.beginMessage();
    // Fields may arrive in any order. The required check waits until the whole message has been
    // read.
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.templateId = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.template = Template.ADAPTER.decode(reader); break;
        default: {
          // The wire type is peeked first so the raw value can be kept with its encoding and
          // re-emitted by encode.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      }
    }
    reader.endMessage(token);
    // A message without tag 1, for example one carrying only a template on tag 2, throws the
    // exception Internal.missingRequiredFields returns instead of yielding an object without an
    // id.
    if (builder.templateId == null) throw Internal.missingRequiredFields(builder.templateId, "template_id");
    // Builds the message directly from the checked id, the template (which may be null) and the
    // collected unknown fields.
    return new RecommendTemplate(builder.templateId, builder.template, builder.buildUnknownFields());
  }

  @Override
  public void encode(ProtoWriter writer, RecommendTemplate value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_id);
    if (value.template_struct != null) Template.ADAPTER.encodeWithTag(writer, 2, value.template_struct);
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public int encodedSize(RecommendTemplate value) {
    // Example: template id "t-42" adds 1 + 1 + 4 = 6 bytes. The template term is 0 when
    // template_struct is null.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.template_id)
      + (value.template_struct != null ? Template.ADAPTER.encodedSizeWithTag(2, value.template_struct) : 0)
      + value.unknownFields().size();
  }

  @Override
  public RecommendTemplate redact(RecommendTemplate value) {
    // Only unknown fields are cleared before build.
    RecommendTemplateBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
