/*
 * Reads and writes CallbackCtxParams in protobuf wire format. decode walks the tags until the
 * reader reports the end, fills a CallbackCtxParamsBuilder, and rejects a message that has no
 * callback. encode and encodedSize cover the same parts in the same order: callback, then
 * _molten_ctx when present, then the saved unknown fields, so the two methods must change
 * together. redact rebuilds the message without its unknown fields.
 */
package app.proto.codec;

import axon.proto.CallbackCtxParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for CallbackCtxParams. callback is on tag 1 and _molten_ctx is on tag
 * 255.
 */
public final class FuncParamsCallbackOnlyAdapter extends ProtoAdapter {
    public FuncParamsCallbackOnlyAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CallbackCtxParamsBuilder builder = new CallbackCtxParamsBuilder();
        // The token from beginMessage must go back to endMessage once this message ends, so the
        // reads stay inside this message's length.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 at the end of the message. Any tag other than 1 or 255 is read
            // with its own wire encoding and kept as an unknown field, so encode writes it back
            // out.
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                // The required check runs only after the whole message is read, so callback may
                // arrive anywhere. If tag 1 appears more than once, the last value wins.
                if (builder.callback != null) {
                    return new CallbackCtxParams(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(builder.callback, "callback");
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        CallbackCtxParams funcParamsX934a38235923b758 = (CallbackCtxParams) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX934a38235923b758.callback);
        ByteString byteString = funcParamsX934a38235923b758._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX934a38235923b758.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        CallbackCtxParams funcParamsX934a38235923b758 = (CallbackCtxParams) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsX934a38235923b758.callback);
        ByteString byteString = funcParamsX934a38235923b758._molten_ctx;
        // Example: a 3-byte _molten_ctx adds 6 bytes. Tag 255 with length-delimited encoding needs
        // a 2-byte key, then 1 length byte, then the 3 data bytes.
        return funcParamsX934a38235923b758.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override
    public Object redact(Object value) {
          // Only the unknown fields are removed before rebuilding.
          CallbackCtxParamsBuilder builder = ((CallbackCtxParams) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
