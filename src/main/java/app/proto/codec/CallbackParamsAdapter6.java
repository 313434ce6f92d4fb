/*
 * Wire adapter that turns FuncParamsX9a536e984d4e3e82 messages into protobuf bytes and back.
 * decode reads tagged fields into a CallbackParamsBuilder7 and then builds the message, failing if
 * the callback is absent. encode writes field 1 (the callback message), then the optional field
 * 255 (raw context bytes), then any unknown fields. encodedSize adds up exactly those same pieces.
 * redact returns a rebuilt copy with the unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsX9a536e984d4e3e82;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter6 extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        CallbackParamsBuilder7 call = new CallbackParamsBuilder7();
        // beginMessage returns a token that endMessage must receive to close this message's length
        // scope; once that scope is used up, nextTag returns -1 and the loop ends.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Unrecognised tags are decoded with the raw adapter for their wire encoding
                    // and kept on the builder, so encode can write them back out unchanged through
                    // unknownFields().
                    call.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    call.context = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                // If tag 1 occurs more than once, the later value overwrites the earlier one.
                call.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        MoltenFfiInstanceMsg callback = call.callback;
        // Field 1 is required: if no tag-1 field appeared, missingRequiredFields throws naming
        // "callback"; context may stay null.
        if (callback != null) {
            return new FuncParamsX9a536e984d4e3e82(call.callback, call.context, call.buildUnknownFields());
        } else {
            throw Internal.missingRequiredFields(callback, "callback");
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX9a536e984d4e3e82 x9a536e984d4e3e82 = (FuncParamsX9a536e984d4e3e82) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, x9a536e984d4e3e82.callback);
        ByteString moltenCtx = x9a536e984d4e3e82._molten_ctx;
        if (moltenCtx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, moltenCtx);
        }
        // Unknown fields are appended last, as already-encoded bytes, after every known field.
        protoWriter.writeBytes(x9a536e984d4e3e82.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX9a536e984d4e3e82 x9a536e984d4e3e82 = (FuncParamsX9a536e984d4e3e82) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, x9a536e984d4e3e82.callback);
        ByteString moltenCtx = x9a536e984d4e3e82._molten_ctx;
        // This must sum the same parts encode writes, because Wire uses it as the length prefix
        // when this message is nested; field 255 adds zero when context is null.
        return x9a536e984d4e3e82.unknownFields().size() + encodedSizeWithTag + (moltenCtx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, moltenCtx) : 0);
    }

    public CallbackParamsAdapter6(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          CallbackParamsBuilder7 builder = ((FuncParamsX9a536e984d4e3e82) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
