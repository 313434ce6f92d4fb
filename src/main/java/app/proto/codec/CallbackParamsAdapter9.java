/*
 * Translates a callback-parameter message to and from Protocol Buffers wire bytes through Wire's
 * ProtoAdapter contract. decode gathers tags into a CallbackParamsBuilder11: tag 1 is the nested
 * callback message, tag 255 holds the raw molten context bytes, and any other tag is kept as an
 * unknown field. encode and encodedSize cover the same three parts in the same order, so the
 * computed size matches what is written. redact yields a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa2b1821025801f01;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter9 extends ProtoAdapter<FuncParamsXa2b1821025801f01> {
    public CallbackParamsAdapter9(FieldEncoding fieldEncoding, Class<FuncParamsXa2b1821025801f01> cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public FuncParamsXa2b1821025801f01 decode(ProtoReader protoReader) throws IOException {
        CallbackParamsBuilder11 builder = new CallbackParamsBuilder11();
        // The token from beginMessage goes back to endMessage when nextTag returns -1, which
        // closes this message's bounds in the reader.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = builder.callback;
                if (moltenFfiInstanceMsg != null) {
                    return new FuncParamsXa2b1821025801f01(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Reached only when tag 1 never appeared; Wire's helper builds an exception naming
                // the missing callback field.
                throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
            } else if (nextTag == 1) {
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(protoReader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                // Unknown tags are decoded with the raw adapter of their wire type, so a later
                // encode writes them back unchanged.
                builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override // com.squareup.wire.ProtoAdapter
    public void encode(ProtoWriter protoWriter, FuncParamsXa2b1821025801f01 value) throws IOException {
        FuncParamsXa2b1821025801f01 params = value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, params.callback);
        ByteString byteString = params._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(params.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public int encodedSize(FuncParamsXa2b1821025801f01 value) {
        FuncParamsXa2b1821025801f01 params = value;
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, params.callback);
        ByteString byteString = params._molten_ctx;
        // Adds the tag 255 size only when the context is present, matching encode exactly.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + params.unknownFields().size();
    }

    @Override
    public FuncParamsXa2b1821025801f01 redact(FuncParamsXa2b1821025801f01 value) {
          CallbackParamsBuilder11 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
