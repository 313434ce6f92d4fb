/*
 * Reads and writes CallbackParams2 in protobuf form, with a CallbackParamsBuilder3 holding values
 * while decode walks the tags. The message is built only once the reader reports the end and a
 * callback is present. encode and encodedSize both cover the callback, then the optional context,
 * then the unknown fields, and the two must stay in step. redact keeps the known fields and strips
 * the unknown ones.
 */
package app.proto.codec;

import axon.proto.CallbackParams2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for CallbackParams2. Tag 1 is the required callback and tag 255 the
 * optional context bytes.
 */
public final class CallbackParamsAdapter2 extends ProtoAdapter<CallbackParams2> {
    @Override
    public final CallbackParams2 decode(ProtoReader protoReader) throws IOException {
        CallbackParamsBuilder3 result = new CallbackParamsBuilder3();
        // The token from beginMessage has to be passed back to endMessage before building, which
        // ends this message's span in the reader.
        long begin = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(begin);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = result.callback;
                if (moltenFfiInstanceMsg != null) {
                    return new CallbackParams2(result.callback, result.moltenCtx, result.buildUnknownFields());
                }
                // Reached only when tag 1 never appeared; the exception names callback.
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognized tags are kept as raw values with their encoding, so they
                    // survive a decode followed by an encode.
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
    public final void encode(ProtoWriter protoWriter, CallbackParams2 value) throws IOException {
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(value.unknownFields());
    }

    @Override
    public final int encodedSize(CallbackParams2 value) {
        int i;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Example: 200 context bytes cost 204 bytes, made of a 2-byte key for tag 255, a
            // 2-byte length varint (200 is 128 or more) and the payload.
            i = BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // Unknown fields are already encoded bytes, so their byte count is added directly.
        return value.unknownFields().size() + encodedSizeWithTag + i;
    }

    public CallbackParamsAdapter2(FieldEncoding encoding, Class c) {
        super(encoding, c);
    }

    @Override
    public CallbackParams2 redact(CallbackParams2 value) {
          CallbackParamsBuilder3 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
