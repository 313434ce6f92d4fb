/*
 * Parses and writes TextRequest in protobuf wire format. decode reads text, a 32-bit integer, a
 * bool, a TemplateOptions and a MoltenFfiInstanceMsg from tags 1 to 5 into a TextRequestBuilder
 * and finishes with its build. encode writes text and callback at tags 1 and 5 unconditionally,
 * writes the three middle fields only when non-null, then adds context and unknown bytes.
 * encodedSize sums the same parts in the same order.
 */
package app.proto.codec;

import axon.proto.TextRequest;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.TemplateOptions;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for TextRequest. Tags 1 to 5 are known fields and tag 255 carries
 * context bytes. Any other tag is kept as an unknown field, so it survives a decode/encode round
 * trip.
 */
public final class TextRequestAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        TextRequestBuilder textRequestBuilder = new TextRequestBuilder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                textRequestBuilder.text = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                // Tag 2 is stored in the builder's count field, yet encode reads it back from the
                // message's sub_type field; tags 3 and 4 pair flag with storybook and template
                // with template_options the same way.
                textRequestBuilder.count = ProtoAdapter.INT32.decode(protoReader);
            } else if (nextTag == 3) {
                textRequestBuilder.flag = ProtoAdapter.BOOL.decode(protoReader);
            } else if (nextTag == 4) {
                textRequestBuilder.template = TemplateOptions.ADAPTER.decode(protoReader);
            } else if (nextTag == 5) {
                textRequestBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                textRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                textRequestBuilder._molten_ctx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        return textRequestBuilder.build();
    }

    public TextRequestAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        TextRequest funcParamsXb213a9de3cf6813b = (TextRequest) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXb213a9de3cf6813b.text);
        Integer num = funcParamsXb213a9de3cf6813b.sub_type;
        if (num != null) {
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, num);
        }
        Boolean bool = funcParamsXb213a9de3cf6813b.storybook;
        if (bool != null) {
            ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, bool);
        }
        TemplateOptions templateOptions = funcParamsXb213a9de3cf6813b.template_options;
        if (templateOptions != null) {
            TemplateOptions.ADAPTER.encodeWithTag(protoWriter, 4, templateOptions);
        }
        // callback is written after the optional fields so tags stay in ascending order on the
        // wire.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 5, funcParamsXb213a9de3cf6813b.callback);
        ByteString byteString = funcParamsXb213a9de3cf6813b._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsXb213a9de3cf6813b.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        TextRequest funcParamsXb213a9de3cf6813b = (TextRequest) obj;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXb213a9de3cf6813b.text);
        Integer num = funcParamsXb213a9de3cf6813b.sub_type;
        // Each running total adds 0 for an absent optional field; sub_type 7 adds 2 bytes, one key
        // byte and one varint byte.
        int encodedSizeWithTag2 = encodedSizeWithTag + (num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, num) : 0);
        Boolean bool = funcParamsXb213a9de3cf6813b.storybook;
        int encodedSizeWithTag3 = encodedSizeWithTag2 + (bool != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, bool) : 0);
        TemplateOptions templateOptions = funcParamsXb213a9de3cf6813b.template_options;
        // Must match encode field for field, including the unconditional callback at tag 5;
        // otherwise a length prefix computed from this size disagrees with the written bytes.
        int encodedSizeWithTag4 = encodedSizeWithTag3 + (templateOptions != null ? TemplateOptions.ADAPTER.encodedSizeWithTag(4, templateOptions) : 0) + MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(5, funcParamsXb213a9de3cf6813b.callback);
        ByteString byteString = funcParamsXb213a9de3cf6813b._molten_ctx;
        // Example: text "hi" costs 4 bytes (key, length, two characters), so text "hi" with
        // storybook true and no other optional fields gives 6 plus the callback, context and
        // unknown bytes.
        return encodedSizeWithTag4 + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsXb213a9de3cf6813b.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          TextRequestBuilder builder = ((TextRequest) value).newBuilder();
          // Only unknown fields are removed; all known fields and context stay as they were.
          builder.clearUnknownFields();
          return builder.build();
    }
}
