/*
 * Maps TemplateOptions to and from protobuf with Wire. It has a required template_id string at tag
 * 1 and a repeated TemplateAttachmentFileInfo message at tag 2. decode appends each tag-2 record
 * to the builder's options list in wire order and keeps any other tag as an unknown field. encode
 * writes template_id, then every attachment, then the unknown bytes. encodedSize adds the same
 * parts, and redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.TemplateAttachmentFileInfo;
import axon.proto.TemplateOptions;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class TemplateOptionsAdapter extends ProtoAdapter<TemplateOptions> {
    public TemplateOptionsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final TemplateOptions decode(ProtoReader protoReader) throws IOException {
        TemplateOptionsBuilder templateOptionsBuilder = new TemplateOptionsBuilder();
        // The token from beginMessage is given back to endMessage after the last tag, so the
        // reader can check the message boundary.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 2) {
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // Tags other than 1 and 2 are read with the raw adapter for their wire
                        // encoding and stored, so they survive a round trip.
                        templateOptionsBuilder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // Each tag-2 record adds one element rather than replacing the list, so
                        // three records on the wire produce three options in the same order.
                        templateOptionsBuilder.options.add((TemplateAttachmentFileInfo) TemplateAttachmentFileInfo.ADAPTER.decode(protoReader));
                    }
                } else {
                    // A repeated tag 1 overwrites the earlier template_id, so the last one is
                    // kept.
                    templateOptionsBuilder.templateId = ProtoAdapter.STRING.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                String str = templateOptionsBuilder.templateId;
                // template_id is required, and its absence raises an exception naming
                // "template_id". An absent options list is allowed.
                if (str != null) {
                    return new TemplateOptions(templateOptionsBuilder.templateId, templateOptionsBuilder.options, templateOptionsBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(str, "template_id");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, TemplateOptions templateOptions) throws IOException {
        TemplateOptions templateOptions2 = templateOptions;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, templateOptions2.template_id);
        // asRepeated writes each attachment as its own length-prefixed record under tag 2. An
        // empty list writes nothing.
        TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, templateOptions2.attachments);
        protoWriter.writeBytes(templateOptions2.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(TemplateOptions templateOptions) {
        TemplateOptions templateOptions2 = templateOptions;
        // The repeated adapter's size sums each element's key, length prefix and body, and the
        // total must match encode exactly because a parent message uses it as the length prefix.
        return templateOptions2.unknownFields().size() + TemplateAttachmentFileInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, templateOptions2.attachments) + ProtoAdapter.STRING.encodedSizeWithTag(1, templateOptions2.template_id);
    }

    @Override
    public TemplateOptions redact(TemplateOptions value) {
          // template_id and the attachments are kept, and only the unknown fields are removed from
          // the copy.
          TemplateOptionsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
