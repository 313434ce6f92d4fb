/*
 * Converts the template-id parameters message to and from wire bytes, with a required template id
 * string at tag 1 and optional context bytes at tag 255. decode gathers tags into a builder until
 * the message ends and throws if tag 1 never appeared; otherwise it constructs the message from
 * the builder's fields. encode and encodedSize apply the same null test to the context. redact
 * keeps both known fields and drops unknown ones.
 */
package app.proto.codec;

import axon.proto.TemplateIdParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for {@link TemplateIdParams}: template_id (1, required), _molten_ctx (255).
 */
public final class TemplateParamsAdapter2 extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        TemplateIdParamsBuilder builder = new TemplateIdParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1: // template_id
                    builder.templateId = ProtoAdapter.STRING.decode(reader);
                    break;
                case 255: // _molten_ctx
                    builder.context = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    // Tags other than 1 and 255 are read with the raw adapter for their wire
                    // encoding and kept, so encode writes them back unchanged.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }

        // The required check comes after the whole loop, since tag 1 may be the last tag read. An
        // empty string still counts as present.
        reader.endMessage(token);
        // Verify required field
        if (builder.templateId == null) {
            throw Internal.missingRequiredFields(builder.templateId, "template_id");
        }

        return new TemplateIdParams(
                builder.templateId, builder.context, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        TemplateIdParams params = (TemplateIdParams) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.template_id);
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        TemplateIdParams params = (TemplateIdParams) value;
        // A template id "t-1" costs 1 + 1 + 3 = 5 bytes: key byte 10 for tag 1, one length byte
        // and the UTF-8 bytes.
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.template_id)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public TemplateParamsAdapter2(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          TemplateIdParamsBuilder builder = ((TemplateIdParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
