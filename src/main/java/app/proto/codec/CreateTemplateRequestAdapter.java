/*
 * Converts a template creation request to and from protobuf bytes through Wire's ProtoAdapter
 * methods. The message mixes singular strings, an int32 flag, repeated strings, repeated
 * attachment messages, a sub-type enum and repeated int32 values, and encode and encodedSize skip
 * four fields (tags 5, 9, 10, 11) entirely when null. Both walk tags 1 to 11 in the same order and
 * then the stored unknown fields, so the reported size equals the bytes written. decode
 * accumulates values into a CreateTemplateRequestBuilder by tag number, using the builder's own
 * field names, and builds the request at the end of the message.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.TemplateAttachmentFileInfo;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class CreateTemplateRequestAdapter extends ProtoAdapter<CreateTemplateRequest> {
  public CreateTemplateRequestAdapter(FieldEncoding fieldEncoding, Class<CreateTemplateRequest> type) {
    super(fieldEncoding, type);
  }

  @Override
  public int encodedSize(CreateTemplateRequest value) {
    // Repeated terms cost one key plus one element per entry, so a plan list of ["a", "bc"] adds
    // (1+1+1) + (1+1+2) = 7 bytes, and an empty list adds 0. The four conditional terms add 0 when
    // their field is null, matching the guarded writes in encode.
    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        + ProtoAdapter.STRING.encodedSizeWithTag(2, value.prompt)
        + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.plan)
        + ProtoAdapter.INT32.encodedSizeWithTag(4, value.is_public)
        + (value.cover_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.cover_token) : 0)
        + TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.attachment_tokens)
        + TemplateSubType.ADAPTER.encodedSizeWithTag(7, value.sub_type)
        + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(8, value.categories)
        + (value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.id) : 0)
        + (value.status != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.status) : 0)
        + (value.tag != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.tag) : 0)
        + value.unknownFields().size();
  }

  @Override
  public void encode(ProtoWriter writer, CreateTemplateRequest value) throws IOException {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prompt);
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.plan);
    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.is_public);
    if (value.cover_token != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cover_token);
    }
    // Each attachment is written as its own length-delimited tag 6 entry, nested through the
    // attachment type's adapter.
    TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.attachment_tokens);
    TemplateSubType.ADAPTER.encodeWithTag(writer, 7, value.sub_type);
    ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 8, value.categories);
    if (value.id != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.id);
    }
    if (value.status != null) {
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.status);
    }
    if (value.tag != null) {
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.tag);
    }
    writer.writeBytes(value.unknownFields());
  }

  @Override
  public CreateTemplateRequest decode(ProtoReader reader) throws IOException {
    CreateTemplateRequestBuilder builder = new CreateTemplateRequestBuilder();
    long token = reader.beginMessage();
    for (int tag; (tag = reader.nextTag()) != -1;) {
      switch (tag) {
        case 1: builder.title = ProtoAdapter.STRING.decode(reader); break;
        case 2: builder.prompt = ProtoAdapter.STRING.decode(reader); break;
        // Repeated tags arrive one element per occurrence, so each tag 3 value is appended to the
        // builder's tags list rather than replacing it; tags 6 and 8 accumulate the same way into
        // variables and shares.
        case 3: builder.tags.add(ProtoAdapter.STRING.decode(reader)); break;
        case 4: builder.isPublic = ProtoAdapter.INT32.decode(reader); break;
        // Decoding goes by tag number only: tag 5 lands in description, and tags 9, 10 and 11
        // below land in category, sortOrder and templateId.
        case 5: builder.description = ProtoAdapter.STRING.decode(reader); break;
        case 6: builder.variables.add(TemplateAttachmentFileInfo.ADAPTER.decode(reader)); break;
        case 7: {
          try {
            builder.subType = TemplateSubType.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unknown sub-type number is preserved as a varint unknown field under tag 7
            // instead of failing the whole decode, so it is written back on re-encoding.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
        }
        case 8: builder.shares.add(ProtoAdapter.INT32.decode(reader)); break;
        case 9: builder.category = ProtoAdapter.STRING.decode(reader); break;
        case 10: builder.sortOrder = ProtoAdapter.INT32.decode(reader); break;
        case 11: builder.templateId = ProtoAdapter.STRING.decode(reader); break;
        default: {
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
  public CreateTemplateRequest redact(CreateTemplateRequest value) {
    CreateTemplateRequestBuilder builder = value.newBuilder();
    builder.clearUnknownFields();
    return builder.build();
  }
}
