/*
 * Converts FuncParamsX2cdf3f745416047c messages, which hold a required HttpResponse in tag 1 and
 * an optional byte context in tag 255, to and from wire bytes. decode gathers fields in an
 * HttpResponseParamsBuilder and calls the constructor itself, so that it can reject input with no
 * tag 1. encode and encodedSize handle the same fields with the same null test, and redact drops
 * the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2cdf3f745416047c;
import axon.proto.HttpResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for {@link FuncParamsX2cdf3f745416047c} messages.
 */
public final class FuncParamsHttpResponseAdapter extends ProtoAdapter {
    public FuncParamsHttpResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        HttpResponseParamsBuilder httpResponseParamsBuilder = new HttpResponseParamsBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // The nested response is read by HttpResponse's own adapter, which consumes its
                // length-delimited body.
                httpResponseParamsBuilder.response = HttpResponse.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                httpResponseParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                httpResponseParamsBuilder.moltenCtx = BYTES.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        HttpResponse httpResponse = httpResponseParamsBuilder.response;
        // Tag 1 is required: input holding only tag 255, or nothing at all, ends in the exception
        // from Internal.missingRequiredFields rather than a value.
        if (httpResponse != null) {
            return new FuncParamsX2cdf3f745416047c(httpResponse, httpResponseParamsBuilder.moltenCtx, httpResponseParamsBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(httpResponse, "response");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsX2cdf3f745416047c value2 = (FuncParamsX2cdf3f745416047c) value;
        HttpResponse.ADAPTER.encodeWithTag(writer, 1, value2.response);
        ByteString byteString = value2._molten_ctx;
        // The context is optional. Its key takes two bytes, since (255 << 3) | 2 = 2042 is above
        // 127, the largest value that fits in one varint byte.
        if (byteString != null) {
            BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsX2cdf3f745416047c value2 = (FuncParamsX2cdf3f745416047c) value;
        int encodedSizeWithTag = HttpResponse.ADAPTER.encodedSizeWithTag(1, value2.response);
        ByteString byteString = value2._molten_ctx;
        // Counts the context only when it is present, the same test encode uses, so the size
        // matches the written bytes.
        int encodedSizeWithTag2 = encodedSizeWithTag + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // The response and the context are carried over, and only the unknown-field bytes are
          // cleared.
          HttpResponseParamsBuilder builder = ((FuncParamsX2cdf3f745416047c) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
