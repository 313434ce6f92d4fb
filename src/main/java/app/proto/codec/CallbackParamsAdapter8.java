/*
 * Reads and writes FuncParamsX13ffef2d8da706d1 on the protobuf wire through Wire's ProtoAdapter
 * contract. It carries a required MoltenFfiInstanceMsg callback at tag 1 and optional context
 * bytes at tag 255. decode fills a FuncParamsCallbackBuilder5 tag by tag and constructs the value
 * only after field 1 was seen. encode and encodedSize cover the same fields in the same way, with
 * unknown fields appended last. redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX13ffef2d8da706d1;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter8 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsCallbackBuilder5 builder = new FuncParamsCallbackBuilder5();
        // The token ties this read to the enclosing message boundary. nextTag returns -1 once that
        // boundary is reached, which is the loop's only exit.
        long token = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.callback = (MoltenFfiInstanceMsg) MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
                        break;
                    }
                    case 255: {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                        break;
                    }
                    default:
                        // Any other tag, such as fields added to the schema later, is decoded by
                        // its wire type's raw adapter and stored as an unknown field, so a round
                        // trip preserves it.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                }
            } else {
                protoReader.endMessage(token);
                MoltenFfiInstanceMsg callback = builder.callback;
                // A missing callback raises the error from Internal.missingRequiredFields here, so
                // no decoded value ever has a null callback.
                if (callback == null) {
                    throw Internal.missingRequiredFields(callback, "callback");
                }
                return new FuncParamsX13ffef2d8da706d1(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX13ffef2d8da706d1 callbackParams = (FuncParamsX13ffef2d8da706d1) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, callbackParams.callback);
        ByteString byteString = callbackParams._molten_ctx;
        // Context bytes are optional. At tag 255 the key alone takes two varint bytes (2042), so
        // an empty ByteString still costs 3 bytes: key plus a zero length.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(callbackParams.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX13ffef2d8da706d1 callbackParams = (FuncParamsX13ffef2d8da706d1) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, callbackParams.callback) + 0;
        ByteString byteString = callbackParams._molten_ctx;
        // Must equal what encode writes, because this count becomes the length prefix when the
        // message is nested. Both include the callback, the context only when non-null, and the
        // raw unknown bytes.
        return callbackParams.unknownFields().size() + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) + encodedSizeWithTag : encodedSizeWithTag);
    }

    public CallbackParamsAdapter8(FieldEncoding obj, Class cls) {
        super(obj, cls);
    }

    @Override
    public Object redact(Object value) {
          FuncParamsCallbackBuilder5 builder = ((FuncParamsX13ffef2d8da706d1) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
