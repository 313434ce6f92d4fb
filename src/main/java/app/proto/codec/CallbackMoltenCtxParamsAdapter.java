/*
 * Converts CallbackMoltenCtxFuncParams to and from protobuf wire bytes through Wire's
 * ProtoAdapter. The message has a required callback message under field 1 and an optional
 * molten_ctx byte string under field 255, and any other field is carried along as an unknown
 * field. decode fills a CallbackParamsBuilder10 and rejects input that has no callback. encode and
 * encodedSize handle the same fields in the same order, and redact keeps the known fields but
 * drops the unknown ones.
 */
package app.proto.codec;

import axon.proto.CallbackMoltenCtxFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackMoltenCtxParamsAdapter extends ProtoAdapter<CallbackMoltenCtxFuncParams> {
    public CallbackMoltenCtxParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final CallbackMoltenCtxFuncParams decode(ProtoReader protoReader) throws IOException {
        CallbackParamsBuilder10 callbackParamsBuilder10 = new CallbackParamsBuilder10();
        // beginMessage returns a token that must be passed back to endMessage once nextTag reports
        // -1, so the reader can check that it stopped exactly at the end of this message.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // Any tag other than 1 or 255 is read with the raw adapter for its wire
                        // encoding and stored on the builder, so a later encode writes it back
                        // instead of losing it.
                        callbackParamsBuilder10.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // When a tag appears more than once, each read overwrites the previous
                        // value, so the last occurrence is kept.
                        callbackParamsBuilder10.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    callbackParamsBuilder10.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = callbackParamsBuilder10.callback;
                // Only callback is checked here. If field 1 never appeared, missingRequiredFields
                // builds an exception naming "callback", while a missing molten_ctx simply stays
                // null.
                if (moltenFfiInstanceMsg != null) {
                    return new CallbackMoltenCtxFuncParams(callbackParamsBuilder10.callback, callbackParamsBuilder10.moltenCtx, callbackParamsBuilder10.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, CallbackMoltenCtxFuncParams funcParamsXc6b5760ed34c8459) throws IOException {
        CallbackMoltenCtxFuncParams funcParamsXc6b5760ed34c84592 = funcParamsXc6b5760ed34c8459;
        // The callback is written first under tag 1, and encodedSize counts the same fields in the
        // same way.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsXc6b5760ed34c84592.callback);
        ByteString byteString = funcParamsXc6b5760ed34c84592._molten_ctx;
        // A null molten_ctx writes nothing. The key for field 255 is 255<<3|2 = 2042, which takes
        // two varint bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // The unknown fields go last, as the already-tagged raw bytes that decode kept.
        protoWriter.writeBytes(funcParamsXc6b5760ed34c84592.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(CallbackMoltenCtxFuncParams funcParamsXc6b5760ed34c8459) {
        int i;
        CallbackMoltenCtxFuncParams funcParamsXc6b5760ed34c84592 = funcParamsXc6b5760ed34c8459;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsXc6b5760ed34c84592.callback);
        ByteString byteString = funcParamsXc6b5760ed34c84592._molten_ctx;
        if (byteString != null) {
            i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // This total must equal the byte count encode produces, because an enclosing message
        // writes it as the length prefix. For example, a 10-byte molten_ctx adds 2 key bytes plus
        // 1 length byte plus 10 data bytes, which is 13.
        return funcParamsXc6b5760ed34c84592.unknownFields().size() + i + encodedSizeWithTag;
    }

    @Override
    public CallbackMoltenCtxFuncParams redact(CallbackMoltenCtxFuncParams value) {
          // Only the unknown fields are cleared; callback and molten_ctx keep their values in the
          // copy.
          CallbackParamsBuilder10 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
