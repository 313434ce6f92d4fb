/*
 * Converts FuncParamsCallbackRequest to and from protobuf bytes. decode gathers tags into a
 * CallbackRequestBuilder and builds the message only after the whole message has been read. encode
 * writes the callback, then the context bytes when set, then any kept unknown fields. encodedSize
 * adds up the same parts, so it must change in step with encode. redact returns a copy with the
 * unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsCallbackRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Same wire layout as CallbackParamsAdapter2, for FuncParamsCallbackRequest. Tag 1 is the
 * required callback and tag 255 the optional context bytes.
 */
public final class CallbackCtxParamsAdapter extends ProtoAdapter<FuncParamsCallbackRequest> {
    @Override
    public final FuncParamsCallbackRequest decode(ProtoReader protoReader) throws IOException {
        // Tags can arrive in any order, so values are held here until the end; a repeated tag 1 or
        // 255 replaces the earlier value.
        CallbackRequestBuilder result = new CallbackRequestBuilder();
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // A -1 from nextTag means this message's bytes are used up. Only then is the callback
            // checked, so input without tag 1 throws an exception naming callback.
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = result.callback;
                if (moltenFfiInstanceMsg != null) {
                    return new FuncParamsCallbackRequest(result.callback, result.moltenCtx, result.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Any tag other than 1 and 255 is read with the raw adapter for its wire
                    // encoding and kept, so encode can write it back out.
                    result.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    result.moltenCtx = BYTES.decode(protoReader);
                }
            } else {
                result.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, FuncParamsCallbackRequest value) throws IOException {
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(FuncParamsCallbackRequest value) {
        int i;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Example: 3 context bytes cost 6 bytes, made of a two-byte varint key for tag 255
            // ((255<<3)|2 = 2042), one length byte and the 3 payload bytes.
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public CallbackCtxParamsAdapter(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public FuncParamsCallbackRequest redact(FuncParamsCallbackRequest value) {
          CallbackRequestBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
