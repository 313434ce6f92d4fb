/*
 * Converts TemplateCategoryTextsResponse to and from protobuf; its one known field is a repeated
 * TemplateCategoryText at tag 1. decode appends each tag-1 record to builder.texts, then creates
 * the response directly from that list and the kept unknown fields. encode and encodedSize use the
 * response's templates list instead.
 */
package app.proto.codec;

import axon.proto.TemplateCategoryText;
import axon.proto.TemplateCategoryTextsResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateCategoryTextsResponseAdapter extends ProtoAdapter {
  @Override public final Object decode(ProtoReader reader) throws IOException {
    TemplateCategoryTextsResponseBuilder builder = new TemplateCategoryTextsResponseBuilder();
    long token = reader.beginMessage();
    while (true) {
      int tag = reader.nextTag();
      if (tag == -1) break;
      switch (tag) {
        case 1:
          // Each occurrence of tag 1 holds one nested TemplateCategoryText, decoded by that type's
          // adapter and kept in arrival order.
          builder.texts.add((TemplateCategoryText) TemplateCategoryText.ADAPTER.decode(reader));
          continue;
        default:
          FieldEncoding encoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
          continue;
      }
    }
    reader.endMessage(token);
    // No fields are required, so an empty message decodes to a response holding builder.texts with
    // nothing added to it.
    return new TemplateCategoryTextsResponse(builder.texts, builder.buildUnknownFields());
  }

  @Override public final void encode(ProtoWriter writer, Object value) throws IOException {
          TemplateCategoryTextsResponse obj = (TemplateCategoryTextsResponse) value;
      TemplateCategoryText.ADAPTER.asRepeated().encodeWithTag(writer, 1, obj.templates);
      writer.writeBytes(obj.unknownFields());
  }

    @Override public final int encodedSize(Object value) {
          TemplateCategoryTextsResponse obj = (TemplateCategoryTextsResponse) value;
      // Two templates of 10 encoded bytes each cost 1 key byte, 1 length byte and 10 data bytes
      // apiece, 24 in all, plus the unknown fields.
      return TemplateCategoryText.ADAPTER.asRepeated().encodedSizeWithTag(1, obj.templates)
        + obj.unknownFields().size();
  }

    public TemplateCategoryTextsResponseAdapter(FieldEncoding fc, Class type) {
    super(fc, type);
  }

  @Override
  public Object redact(Object value) {
    TemplateCategoryTextsResponseBuilder builder = ((TemplateCategoryTextsResponse) value).newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
