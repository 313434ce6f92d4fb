/*
 * Wire adapter for TemplateFuncParams: template_id is a required string at field 1, sub_type an
 * optional TemplateSubType enum at field 2, and the context optional bytes at field 255. encode
 * writes those fields and the unknown fields, and encodedSize mirrors it. decode requires
 * template_id. It also turns an enum number that TemplateSubType does not define into an unknown
 * varint field instead of failing, so the number is still written out on the next encode. redact
 * drops unknown fields, including any such enum number.
 */
package app.proto.codec;

import axon.proto.TemplateFuncParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TemplateParamsAdapter extends ProtoAdapter<TemplateFuncParams> {
    public TemplateParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, TemplateFuncParams value) throws IOException {
        // template_id is written without a null test, and decode requires it, so the field is
        // expected to be set.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_id);
        TemplateSubType templateSubType = value.sub_type;
        if (templateSubType != null) {
            // sub_type is written only when set, so leaving it null omits field 2 entirely.
            TemplateSubType.ADAPTER.encodeWithTag(writer, 2, templateSubType);
        }
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(TemplateFuncParams value) {
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, value.template_id);
        TemplateSubType templateSubType = value.sub_type;
        // Field 2 adds its tagged enum size only when sub_type is non-null, matching encode.
        int encodedSizeWithTag2 = encodedSizeWithTag + (templateSubType != null ? TemplateSubType.ADAPTER.encodedSizeWithTag(2, templateSubType) : 0);
        ByteString byteString = value._molten_ctx;
        return value.unknownFields().size() + encodedSizeWithTag2 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final TemplateFuncParams decode(ProtoReader reader) throws IOException {
        FuncParamsTemplateBuilder funcParamsTemplateBuilder = new FuncParamsTemplateBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // The loop runs until nextTag reports -1, the end of this message's bytes.
            if (nextTag != -1) {
                if (nextTag == 1) {
                    funcParamsTemplateBuilder.templateId = ProtoAdapter.STRING.decode(reader);
                } else if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        funcParamsTemplateBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        funcParamsTemplateBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    // Field 2 is an enum, and decoding fails when the number on the wire has no
                    // TemplateSubType constant.
                    try {
                        funcParamsTemplateBuilder.subType = TemplateSubType.ADAPTER.decode(reader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // The unrecognised number is kept as a varint unknown field under tag 2
                        // while subType stays unset. For example, an undefined value 99 stays null
                        // in sub_type and reappears as field 2 with value 99 when encoded.
                        funcParamsTemplateBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                    }
                }
            } else {
                // End of message: close the nested read with the saved token before validating
                // template_id.
                reader.endMessage(beginMessage);
                String str = funcParamsTemplateBuilder.templateId;
                if (str == null) {
                    // Input without field 1 fails here with Wire's missing-required-fields
                    // exception.
                    throw Internal.missingRequiredFields(str, "template_id");
                }
                return new TemplateFuncParams(funcParamsTemplateBuilder.templateId, funcParamsTemplateBuilder.subType, funcParamsTemplateBuilder.moltenCtx, funcParamsTemplateBuilder.buildUnknownFields());
            }
        }
    }

    @Override
    public TemplateFuncParams redact(TemplateFuncParams value) {
          FuncParamsTemplateBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          // Clearing unknown fields also discards any sub_type number that decode could not map to
          // a constant.
          return builder.build();
    }
}
