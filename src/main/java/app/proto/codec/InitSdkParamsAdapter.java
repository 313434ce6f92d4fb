/*
 * Encodes and decodes InitSdkRequest in protobuf form. decode reads tags into an
 * InitSdkRequestBuilder until the reader signals the end, then insists on the InitSdkParams from
 * tag 1. encode emits params, the context bytes when not null, and the unknown fields, in that
 * order. encodedSize counts the same three parts. redact keeps params and context and drops the
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.InitSdkRequest;
import axon.proto.InitSdkParams;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Adapter for InitSdkRequest. Tag 1 carries the required InitSdkParams and tag 255
 * the optional context bytes.
 */
public final class InitSdkParamsAdapter extends ProtoAdapter<InitSdkRequest> {
    @Override
    public final InitSdkRequest decode(ProtoReader protoReader) throws IOException {
        InitSdkRequestBuilder result = new InitSdkRequestBuilder();
        // beginMessage returns a token that is handed back to endMessage once the loop sees -1.
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                InitSdkParams initSdkParams = result.params;
                if (initSdkParams != null) {
                    return new InitSdkRequest(result.params, result.moltenCtx, result.buildUnknownFields());
                }
                // Input without tag 1 ends up here, and the exception names params.
                throw Internal.missingRequiredFields(initSdkParams, "params");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unknown tags are read using their own wire encoding and saved, so encoding
                    // the result writes them back.
                    result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    result.moltenCtx = BYTES.decode(protoReader);
                }
            } else {
                result.params = InitSdkParams.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, InitSdkRequest value) throws IOException {
        InitSdkParams.ADAPTER.encodeWithTag(protoWriter, 1, value.params);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(InitSdkRequest value) {
        int i;
        int encodedSizeWithTag = InitSdkParams.ADAPTER.encodedSizeWithTag(1, value.params);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Example: 1 context byte costs 4 bytes: 2 for the tag-255 key, 1 for the length and 1
            // of payload.
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // If this sum drifts from what encode writes, any length prefix built from it would be
        // wrong.
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public InitSdkParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public InitSdkRequest redact(InitSdkRequest value) {
          InitSdkRequestBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
