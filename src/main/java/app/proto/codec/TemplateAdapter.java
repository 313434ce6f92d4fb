/*
 * Converts Template messages, with nineteen known fields under tags 1 to 19, to and from protobuf
 * bytes. decode switches on each tag to fill a TemplateBuilder: scalars are assigned, repeated
 * fields are appended to, and unrecognised tags are stored as unknown fields. encode writes the
 * fields in ascending tag order and then the unknown bytes. encodedSize mirrors encode's null
 * checks and repeated handling field by field, so the two must be changed together.
 */
package app.proto.codec;

import axon.proto.PreviewAssetToken;
import axon.proto.Template;
import axon.proto.TemplateAttachmentFileInfo;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TemplateAdapter extends ProtoAdapter {

    public TemplateAdapter(FieldEncoding fieldEncoding, Class<?> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final int encodedSize(Object obj) {
        Template template = (Template) obj;
        // Tags 6, 17 and 18 count only when non-null, exactly as encode guards them. The repeated
        // tags 4, 7, 16 and 19 add one tagged entry per element. For example, a template with two
        // plan strings and no cover token adds two tag 4 entries and nothing for tag 6.
        return template.unknownFields().size()
                + PreviewAssetToken.ADAPTER.asRepeated().encodedSizeWithTag(19, template.preview_asset_tokens)
                + (template.tag != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, template.tag) : 0)
                + (template.preview_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, template.preview_token) : 0)
                + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(16, template.categories)
                + ProtoAdapter.INT32.encodedSizeWithTag(15, template.is_pinned)
                + INT64.encodedSizeWithTag(14, template.usage_count)
                + TemplateSubType.ADAPTER.encodedSizeWithTag(13, template.sub_type)
                + ProtoAdapter.INT32.encodedSizeWithTag(12, template.status)
                + INT64.encodedSizeWithTag(11, template.favorite_count)
                + ProtoAdapter.STRING.encodedSizeWithTag(10, template.user_id)
                + INT64.encodedSizeWithTag(9, template.updated_at)
                + INT64.encodedSizeWithTag(8, template.created_at)
                + TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, template.attachment_tokens)
                + (template.cover_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, template.cover_token) : 0)
                + ProtoAdapter.INT32.encodedSizeWithTag(5, template.is_public)
                + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, template.plan)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, template.prompt)
                + ProtoAdapter.STRING.encodedSizeWithTag(2, template.title)
                + ProtoAdapter.STRING.encodedSizeWithTag(1, template.id);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TemplateBuilder builder = new TemplateBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) break;
            switch (tag) {
                // Scalar tags overwrite the builder field, so if one appears twice only its last
                // value is kept.
                case 1: builder.id = ProtoAdapter.STRING.decode(reader); break;
                case 2: builder.title = ProtoAdapter.STRING.decode(reader); break;
                case 3: builder.prompt = ProtoAdapter.STRING.decode(reader); break;
                // Tags 4, 7, 16 and 19 are repeated: each entry appends one element to the
                // builder's list in wire order.
                case 4: builder.plan.add(ProtoAdapter.STRING.decode(reader)); break;
                case 5: builder.isPublic = ProtoAdapter.INT32.decode(reader); break;
                case 6: builder.coverToken = ProtoAdapter.STRING.decode(reader); break;
                case 7: builder.attachments.add(TemplateAttachmentFileInfo.ADAPTER.decode(reader)); break;
                case 8: builder.createdAt = INT64.decode(reader); break;
                case 9: builder.updatedAt = INT64.decode(reader); break;
                case 10: builder.userId = ProtoAdapter.STRING.decode(reader); break;
                case 11: builder.favoriteCount = INT64.decode(reader); break;
                case 12: builder.status = ProtoAdapter.INT32.decode(reader); break;
                case 13:
                    // The break in both try and catch is required; without it control would fall
                    // into case 14 and read the next value as the usage count.
                    try {
                        builder.subType = TemplateSubType.ADAPTER.decode(reader);
                        break;
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // A sub type number with no TemplateSubType constant is kept as an unknown
                        // varint under tag 13. subType stays unset, but encode still emits the
                        // number from the unknown fields.
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        break;
                    }
                case 14: builder.usageCount = INT64.decode(reader); break;
                case 15: builder.isPinned = ProtoAdapter.INT32.decode(reader); break;
                case 16: builder.categories.add(ProtoAdapter.INT32.decode(reader)); break;
                case 17: builder.previewToken = ProtoAdapter.STRING.decode(reader); break;
                case 18: builder.tag = ProtoAdapter.STRING.decode(reader); break;
                case 19: builder.previewAssetTokens.add(PreviewAssetToken.ADAPTER.decode(reader)); break;
                default:
                    // Tags outside 1 to 19 are read with the adapter for their peeked wire type,
                    // so unknown data survives a decode and re-encode.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }
        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        Template value = (Template) obj;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.prompt);
        // asRepeated writes each element under its own tag 4 entry rather than as one packed
        // block.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.plan);
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.is_public);
        // cover_token, preview_token and tag are the only fields guarded against null here;
        // encodedSize applies the same checks.
        if (value.cover_token != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cover_token);
        }
        TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.attachment_tokens);
        INT64.encodeWithTag(writer, 8, value.created_at);
        INT64.encodeWithTag(writer, 9, value.updated_at);
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.user_id);
        INT64.encodeWithTag(writer, 11, value.favorite_count);
        ProtoAdapter.INT32.encodeWithTag(writer, 12, value.status);
        TemplateSubType.ADAPTER.encodeWithTag(writer, 13, value.sub_type);
        INT64.encodeWithTag(writer, 14, value.usage_count);
        ProtoAdapter.INT32.encodeWithTag(writer, 15, value.is_pinned);
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 16, value.categories);
        if (value.preview_token != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.preview_token);
        }
        if (value.tag != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.tag);
        }
        PreviewAssetToken.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.preview_asset_tokens);
        // Unknown fields always go last, after tag 19.
        writer.writeBytes(value.unknownFields());
    }

    @Override
    public Object redact(Object value) {
          // Redaction only removes unknown fields; every known Template field is copied unchanged.
          TemplateBuilder builder = ((Template) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
