/*
 * Wire adapter for FuncParamsXdd0f5dea1a319390, which carries a required MoltenFfiInstanceMsg
 * callback at field 1 and optional context bytes at field 255. encode and encodedSize walk the
 * same fields in the same order. decode collects values in a FuncParamsCallbackBuilder, rejects
 * input that lacks a callback and keeps unrecognised tags, while redact rebuilds the value without
 * those tags.
 */
package app.proto.codec;

import axon.proto.FuncParamsXdd0f5dea1a319390;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class CallbackParamsAdapter extends ProtoAdapter<FuncParamsXdd0f5dea1a319390> {
    public CallbackParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final void encode(ProtoWriter writer, FuncParamsXdd0f5dea1a319390 value) throws IOException {
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);
        ByteString byteString = value._molten_ctx;
        if (byteString != null) {
            // Field 255 is omitted entirely when _molten_ctx is null, so decoding such bytes gives
            // back a null context rather than empty bytes.
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        // Unknown fields are written last, after the known fields, as raw bytes.
        writer.writeBytes(value.unknownFields());
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final int encodedSize(FuncParamsXdd0f5dea1a319390 value) {
        int encodedSizeWithTag = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
        ByteString byteString = value._molten_ctx;
        // The total is the sum of what encode writes: the tagged callback, the tagged context when
        // present, and the unknown-field bytes as they stand.
        return value.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final FuncParamsXdd0f5dea1a319390 decode(ProtoReader reader) throws IOException {
        FuncParamsCallbackBuilder funcParamsCallbackBuilder = new FuncParamsCallbackBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag == -1) {
                // End of input for this message: close the nested read with the saved token before
                // validating.
                reader.endMessage(beginMessage);
                MoltenFfiInstanceMsg moltenFfiInstanceMsg = funcParamsCallbackBuilder.callback;
                if (moltenFfiInstanceMsg == null) {
                    // The required callback is checked only after the whole message is read, so
                    // field order on the wire does not matter.
                    throw Internal.missingRequiredFields(moltenFfiInstanceMsg, "callback");
                }
                return new FuncParamsXdd0f5dea1a319390(funcParamsCallbackBuilder.callback, funcParamsCallbackBuilder.moltenCtx, funcParamsCallbackBuilder.buildUnknownFields());
            }
            if (nextTag == 1) {
                funcParamsCallbackBuilder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                funcParamsCallbackBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                funcParamsCallbackBuilder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
            }
        }
    }

    @Override
    public FuncParamsXdd0f5dea1a319390 redact(FuncParamsXdd0f5dea1a319390 value) {
          FuncParamsCallbackBuilder builder = value.newBuilder();
          // Only unknown fields are cleared; callback and context are copied through unchanged.
          builder.clearUnknownFields();
          return builder.build();
    }
}
