/*
 * Wire adapter for FuncParamsXd549cf1e0023a9b7, which has a template_id string at field 1, a
 * nested CreateTemplateRequest at field 2 and optional context bytes at field 255. encode writes
 * those fields in tag order and then the unknown fields, and encodedSize sums the same parts.
 * decode fills a FuncParamsCreateTemplateBuilder and hands any validation to that builder's
 * build(). redact copies the value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.FuncParamsXd549cf1e0023a9b7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class CreateTemplateParamsAdapter extends ProtoAdapter<FuncParamsXd549cf1e0023a9b7> {
    public CreateTemplateParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, FuncParamsXd549cf1e0023a9b7 value) throws IOException {
        // Fields 1 and 2 are handed to their adapters with no null test here, while field 255 is
        // skipped when null.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.template_id);
        CreateTemplateRequest.ADAPTER.encodeWithTag(writer, 2, value.request);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsXd549cf1e0023a9b7 value) {
        // Sum of the parts encode writes. For example, a 3-byte template_id costs 1 tag byte, 1
        // length byte and 3 data bytes, which is 5 bytes.
        int encodedSizeWithTag = CreateTemplateRequest.ADAPTER.encodedSizeWithTag(2, value.request) + ProtoAdapter.STRING.encodedSizeWithTag(1, value.template_id);
        ByteString byteString = value._molten_ctx;
        return value.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsXd549cf1e0023a9b7 decode(ProtoReader reader) throws IOException {
        FuncParamsCreateTemplateBuilder funcParamsCreateTemplateBuilder = new FuncParamsCreateTemplateBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                // Finishing goes through build(), so whatever checks the builder applies run here,
                // after endMessage has closed the nested read.
                return funcParamsCreateTemplateBuilder.build();
            }
            if (nextTag == 1) {
                funcParamsCreateTemplateBuilder.templateId = ProtoAdapter.STRING.decode(reader);
            } else if (nextTag == 2) {
                funcParamsCreateTemplateBuilder.request = CreateTemplateRequest.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcParamsCreateTemplateBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated field 255 replaces the earlier context bytes rather than joining
                // them.
                funcParamsCreateTemplateBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public FuncParamsXd549cf1e0023a9b7 redact(FuncParamsXd549cf1e0023a9b7 value) {
          FuncParamsCreateTemplateBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
