/*
 * Reads and writes FuncParamsXd13f118d1c766071 in protobuf form using Wire. It has a required
 * callback message at tag 1, an optional molten_ctx byte string at tag 255, and any other tag is
 * preserved as an unknown field. decode collects values in a CallbackAckParamsBuilder and then
 * builds the message directly once the callback is present. encode writes the fields in tag order
 * and then the unknown bytes, encodedSize predicts that exact length, and redact strips only the
 * unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd13f118d1c766071;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackMoltenCtxParamsAdapterAlt extends ProtoAdapter<FuncParamsXd13f118d1c766071> {
    public CallbackMoltenCtxParamsAdapterAlt(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsXd13f118d1c766071 decode(ProtoReader protoReader) throws IOException {
        CallbackAckParamsBuilder callbackAckParamsBuilder = new CallbackAckParamsBuilder();
        // The token from beginMessage is handed back to endMessage after the last tag, letting the
        // reader confirm that the whole message body was consumed.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // A tag this adapter does not know is decoded as raw data of its own wire
                        // type and kept, so that round-tripping the message keeps it.
                        callbackAckParamsBuilder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // A repeated tag 255 replaces the earlier bytes; the last occurrence on
                        // the wire wins, and the same holds for tag 1.
                        callbackAckParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                    }
                } else {
                    callbackAckParamsBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                }
            } else {
                protoReader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = callbackAckParamsBuilder.callback;
                // A missing callback makes missingRequiredFields return an exception that lists
                // "callback". molten_ctx is optional and may be null in the result.
                if (moltenFfiInstanceMsg != null) {
                    return new FuncParamsXd13f118d1c766071(callbackAckParamsBuilder.callback, callbackAckParamsBuilder.moltenCtx, callbackAckParamsBuilder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, FuncParamsXd13f118d1c766071 funcParamsXd13f118d1c766071) throws IOException {
        FuncParamsXd13f118d1c766071 funcParamsXd13f118d1c7660712 = funcParamsXd13f118d1c766071;
        // Field 1 comes first, so the output order is tag 1, then tag 255, then the unknown
        // fields.
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsXd13f118d1c7660712.callback);
        ByteString byteString = funcParamsXd13f118d1c7660712._molten_ctx;
        // When molten_ctx is null, no bytes are written for tag 255. When it is set, its key 2042
        // costs two varint bytes before the length and the data.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        // The unknown-field bytes already contain their own tags, so they are copied out as they
        // are.
        protoWriter.writeBytes(funcParamsXd13f118d1c7660712.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsXd13f118d1c766071 funcParamsXd13f118d1c766071) {
        int i;
        FuncParamsXd13f118d1c766071 funcParamsXd13f118d1c7660712 = funcParamsXd13f118d1c766071;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsXd13f118d1c7660712.callback);
        ByteString byteString = funcParamsXd13f118d1c7660712._molten_ctx;
        if (byteString != null) {
            i = ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString);
        } else {
            i = 0;
        }
        // The sum must match encode byte for byte, because a parent message uses it as the length
        // prefix. For example, with no molten_ctx and no unknown fields, the size is just the
        // tag-1 part.
        return funcParamsXd13f118d1c7660712.unknownFields().size() + i + encodedSizeWithTag;
    }

    @Override
    public FuncParamsXd13f118d1c766071 redact(FuncParamsXd13f118d1c766071 value) {
          // The callback and molten_ctx are kept, and only the preserved unknown fields are
          // removed from the copy.
          CallbackAckParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
