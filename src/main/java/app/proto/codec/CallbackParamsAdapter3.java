/*
 * Reads and writes FuncParamsX6172fa7fcdef6d1f messages in protobuf wire format through Wire's
 * ProtoAdapter. decode fills a FuncParamsX6172fa7fcdef6d1fBuilder tag by tag, where tag 1 is the
 * required callback message and tag 255 is optional bytes, and then checks that callback arrived.
 * encode writes the same tags followed by any preserved unknown bytes. encodedSize must add up
 * exactly what encode writes, so the two methods change together. redact rebuilds the message
 * without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX6172fa7fcdef6d1f;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter3 extends ProtoAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader protoReader) throws IOException {
        FuncParamsX6172fa7fcdef6d1fBuilder funcParamsX6172fa7fcdef6d1fBuilder = new FuncParamsX6172fa7fcdef6d1fBuilder();
        // The token from beginMessage is handed back to endMessage, which checks that the reader
        // consumed exactly this message's bytes.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's bytes; every other tag is consumed inside the
            // loop.
            if (nextTag == -1) {
                break;
            } else if (nextTag != 1) {
                if (nextTag != 255) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Any tag other than 1 or 255 is read raw by its wire type and kept, so encode
                    // can write it back unchanged.
                    funcParamsX6172fa7fcdef6d1fBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    funcParamsX6172fa7fcdef6d1fBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
                }
            } else {
                funcParamsX6172fa7fcdef6d1fBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            }
        }
        protoReader.endMessage(beginMessage);
        MoltenFfiInstanceMsg moltenFfiInstanceMsg = funcParamsX6172fa7fcdef6d1fBuilder.callback;
        // Decoding fails unless tag 1 was present; a message carrying only tag 255 throws naming
        // callback.
        if (moltenFfiInstanceMsg != null) {
            return new FuncParamsX6172fa7fcdef6d1f(funcParamsX6172fa7fcdef6d1fBuilder.callback, funcParamsX6172fa7fcdef6d1fBuilder.moltenCtx, funcParamsX6172fa7fcdef6d1fBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX6172fa7fcdef6d1f funcParamsX6172fa7fcdef6d1f = (FuncParamsX6172fa7fcdef6d1f) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX6172fa7fcdef6d1f.callback);
        ByteString byteString = funcParamsX6172fa7fcdef6d1f._molten_ctx;
        if (byteString != null) {
            // Tag 255 needs a two-byte key (255 << 3 | 2 = 2042), so a 10-byte context costs 2 + 1
            // + 10 = 13 bytes.
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX6172fa7fcdef6d1f.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(Object obj) {
        FuncParamsX6172fa7fcdef6d1f funcParamsX6172fa7fcdef6d1f = (FuncParamsX6172fa7fcdef6d1f) obj;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsX6172fa7fcdef6d1f.callback);
        ByteString byteString = funcParamsX6172fa7fcdef6d1f._molten_ctx;
        return funcParamsX6172fa7fcdef6d1f.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public CallbackParamsAdapter3(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          codec.CallbackParamsBuilder builder = ((FuncParamsX6172fa7fcdef6d1f) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
