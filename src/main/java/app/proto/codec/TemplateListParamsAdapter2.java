/*
 * Wire adapter for TemplateParams. decode reads five known fields into a TemplateParamsBuilder:
 * tag 1 is a TemplateSubType enum, tag 2 an int32, tags 3 and 4 booleans and tag 255 raw context
 * bytes. Every other tag is kept as an unknown field, and decode returns the builder's build().
 * encode writes sub_type and category only when they are non-null, passes both flags to the BOOL
 * adapter, and writes context when it is present. encodedSize applies the same conditions so the
 * two agree. redact returns a copy with the unknown fields removed.
 */
package app.proto.codec;

import axon.proto.TemplateParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class TemplateListParamsAdapter2 extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TemplateParamsBuilder builder = new TemplateParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 3) {
                        if (nextTag != 4) {
                            if (nextTag != 255) {
                                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                                // Tags other than 1 to 4 and 255 are stored as unknown fields in
                                // their original wire encoding.
                                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            } else {
                                builder.context = ProtoAdapter.BYTES.decode(protoReader);
                            }
                        } else {
                            builder.reload = ProtoAdapter.BOOL.decode(protoReader);
                        }
                    } else {
                        builder.isGlobal = ProtoAdapter.BOOL.decode(protoReader);
                    }
                } else {
                    // Tag 2 is decoded as an int32 into templateVersion.
                    builder.templateVersion = ProtoAdapter.INT32.decode(protoReader);
                }
            } else {
                try {
                    // An unknown enum number makes this throw EnumConstantNotFoundException.
                    builder.subType = TemplateSubType.ADAPTER.decode(protoReader);
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // The raw number is kept as an unknown varint under tag 1, leaving subType
                    // unset, so it can still be written back out with the unknown fields.
                    builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                }
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TemplateParams templateListParams = (TemplateParams) obj;
        TemplateSubType subType = templateListParams.sub_type;
        // An unset enum or category costs no bytes; encodedSize applies the same null checks.
        if (subType != null) {
            TemplateSubType.ADAPTER.encodeWithTag(protoWriter, 1, subType);
        }
        Integer category = templateListParams.category;
        if (category != null) {
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, category);
        }
        // Both flags go through the BOOL adapter with no null guard in this method.
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        protoAdapter.encodeWithTag(protoWriter, 3, templateListParams.is_global);
        protoAdapter.encodeWithTag(protoWriter, 4, templateListParams.reload);
        ByteString moltenCtx = templateListParams._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        protoWriter.writeBytes(templateListParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        TemplateParams templateListParams = (TemplateParams) obj;
        TemplateSubType subType = templateListParams.sub_type;
        int subTypeSize = subType != null ? TemplateSubType.ADAPTER.encodedSizeWithTag(1, subType) : 0;
        Integer category = templateListParams.category;
        int categorySize = category != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, category) : 0;
        ProtoAdapter<Boolean> protoAdapter = ProtoAdapter.BOOL;
        // A non-null flag costs 2 bytes: one key byte for tag 3 or 4 plus one value byte, even
        // when the value is false.
        int flagsSize = protoAdapter.encodedSizeWithTag(3, templateListParams.is_global) + protoAdapter.encodedSizeWithTag(4, templateListParams.reload);
        ByteString moltenCtx = templateListParams._molten_ctx;
        int ctxSize = moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0;
        // For example, with sub_type null, category 5, both flags set, a 4-byte context and no
        // unknown fields, the size is 0 + 2 + 4 + (2 key bytes for tag 255 + 1 length byte + 4) =
        // 13.
        return templateListParams.unknownFields().size() + subTypeSize + categorySize + flagsSize + ctxSize;
    }

    public TemplateListParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          TemplateParamsBuilder builder = ((TemplateParams) value).newBuilder();
          // Only unknown fields are removed, which includes any sub_type number that decode could
          // not match.
          builder.clearUnknownFields();
          return builder.build();
    }
}
