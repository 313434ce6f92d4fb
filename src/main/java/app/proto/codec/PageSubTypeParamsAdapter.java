/*
 * Wire adapter for PageSubTypeParams. Field 1 carries a page_token string, field 2 a
 * TemplateSubType enum value and field 255 raw context bytes. decode fills a
 * PageSubTypeParamsBuilder and returns its build(). An enum number this code does not know is not
 * rejected; it is kept as an unknown field, so it survives a decode and re-encode. encode,
 * encodedSize and redact follow the same field layout.
 */
package app.proto.codec;

import axon.proto.PageSubTypeParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class PageSubTypeParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        PageSubTypeParamsBuilder builder = new PageSubTypeParamsBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 2) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        // Unrecognised tags are stored as unknown fields in their original wire
                        // encoding.
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.context = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    try {
                        // An enum number with no TemplateSubType constant makes the adapter throw
                        // EnumConstantNotFoundException instead of returning a value.
                        builder.subType = TemplateSubType.ADAPTER.decode(protoReader);
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // The raw number is saved as an unknown varint under tag 2 and subType
                        // stays unset; for example, an incoming value of 99 is written back as tag
                        // 2 = 99 by writeBytes(unknownFields()).
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            } else {
                // A repeated tag 1 overwrites the earlier page token.
                builder.pageToken = ProtoAdapter.STRING.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return builder.build();
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        PageSubTypeParams pageSubTypeParams = (PageSubTypeParams) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, pageSubTypeParams.page_token);
        // The enum goes out as a varint of its number under tag 2.
        TemplateSubType.ADAPTER.encodeWithTag(protoWriter, 2, pageSubTypeParams.sub_type);
        ByteString moltenCtx = pageSubTypeParams._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        protoWriter.writeBytes(pageSubTypeParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        PageSubTypeParams pageSubTypeParams = (PageSubTypeParams) obj;
        // Both fields' sizes include their tag bytes, matching what encode writes.
        int stringSize = ProtoAdapter.STRING.encodedSizeWithTag(1, pageSubTypeParams.page_token) + TemplateSubType.ADAPTER.encodedSizeWithTag(2, pageSubTypeParams.sub_type);
        ByteString moltenCtx = pageSubTypeParams._molten_ctx;
        return pageSubTypeParams.unknownFields().size() + stringSize + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);
    }

    public PageSubTypeParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          PageSubTypeParamsBuilder builder = ((PageSubTypeParams) value).newBuilder();
          builder.clearUnknownFields();
          // Drops unknown fields, which also drops any unrecognised sub_type number kept during
          // decode.
          return builder.build();
    }
}
