/*
 * Converts a FuncParamsXf73577d409a3ef69 message to and from protobuf wire bytes through Wire's
 * ProtoAdapter hooks. encode writes the callback at field 1, the optional _molten_ctx bytes at
 * field 255, then any unknown fields kept from an earlier decode. encodedSize adds up the same
 * pieces, so any length prefix an enclosing message writes matches the bytes encode emits. decode
 * rebuilds the message tag by tag and insists on a callback, and redact returns a copy with the
 * unknown fields removed.
 */
package app.proto.codec;

import axon.proto.FuncParamsXf73577d409a3ef69;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackArgsAdapter extends ProtoAdapter<FuncParamsXf73577d409a3ef69> {
    public CallbackArgsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, FuncParamsXf73577d409a3ef69 value) throws IOException {
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
        ByteString byteString = value._molten_ctx;
        // The context bytes are optional, so field 255 is written only when present and an absent
        // value costs no bytes.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        // Unknown fields go after the known ones, so tags this code does not model survive a
        // decode followed by an encode.
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsXf73577d409a3ef69 value) {
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
        ByteString byteString = value._molten_ctx;
        // Must match encode byte for byte: field 1, field 255 only when non-null, plus the raw
        // unknown-field bytes. A change to one method needs the same change in the other.
        return value.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsXf73577d409a3ef69 decode(ProtoReader reader) throws IOException {
        FuncParamsCallbackAltBuilder funcParamsCallbackAltBuilder = new FuncParamsCallbackAltBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // nextTag returns -1 once this message's bytes are used up, and endMessage must get
            // the token from beginMessage before the result is checked and built.
            if (nextTag == -1) {
                reader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = funcParamsCallbackAltBuilder.callback;
                if (moltenFfiInstanceMsg == null) {
                    // Input without field 1 fails here with Wire's missing-required-fields
                    // exception instead of producing a message whose callback is null.
                    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
                }
                return new FuncParamsXf73577d409a3ef69(funcParamsCallbackAltBuilder.callback, funcParamsCallbackAltBuilder.moltenCtx, funcParamsCallbackAltBuilder.buildUnknownFields());
            }
            // A repeated tag 1 simply overwrites the earlier value, so the last occurrence wins.
            if (nextTag == 1) {
                funcParamsCallbackAltBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcParamsCallbackAltBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                funcParamsCallbackAltBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public FuncParamsXf73577d409a3ef69 redact(FuncParamsXf73577d409a3ef69 value) {
          FuncParamsCallbackAltBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
