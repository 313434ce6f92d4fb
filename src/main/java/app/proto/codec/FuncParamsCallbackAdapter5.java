/*
 * Reads and writes the callback parameter message, which has a required callback instance at tag 1
 * and optional context bytes at tag 255. decode gathers both into a builder. At the end of the
 * message it constructs FuncParamsX12eaf7f8dbf725bb directly and rejects input that lacked tag 1.
 * encode and encodedSize visit the fields in the same order and have to stay in step.
 */
package app.proto.codec;

import axon.proto.FuncParamsX12eaf7f8dbf725bb;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FuncParamsCallbackAdapter5 extends ProtoAdapter {
    public FuncParamsCallbackAdapter5(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        CallbackFuncParamsBuilder builder = new CallbackFuncParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The required check runs only after the whole message has been read, so tag 1 may
                // appear anywhere in the input.
                MoltenFfiInstanceMsg callback = builder.callback;
                if (callback != null) {
                    return new FuncParamsX12eaf7f8dbf725bb(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
                }
                // Reached only when no tag 1 arrived. The exception built by
                // Internal.missingRequiredFields names the callback field.
                throw Internal.missingRequiredFields(callback, "callback");
            } else if (tag != 1) {
                // Tag 255 carries the context bytes. Any other tag is kept as an unknown field so
                // it survives a re-encode.
                if (tag != 255) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // A second tag 1 replaces the first callback instead of merging with it.
                builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX12eaf7f8dbf725bb funcParamsX12eaf7f8dbf725bb = (FuncParamsX12eaf7f8dbf725bb) obj;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(protoWriter, 1, funcParamsX12eaf7f8dbf725bb.callback);
        ByteString byteString = funcParamsX12eaf7f8dbf725bb._molten_ctx;
        // Context bytes are written only when present, so a message without them has no tag 255
        // entry at all.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX12eaf7f8dbf725bb.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX12eaf7f8dbf725bb funcParamsX12eaf7f8dbf725bb = (FuncParamsX12eaf7f8dbf725bb) obj;
        int encodedSize = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, funcParamsX12eaf7f8dbf725bb.callback);
        ByteString byteString = funcParamsX12eaf7f8dbf725bb._molten_ctx;
        // Tag 255 needs a two-byte key, because (255 << 3) | 2 is 2042, which is above the
        // one-byte varint limit of 127. A 3-byte context therefore adds 2 + 1 + 3 = 6 bytes.
        return encodedSize + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX12eaf7f8dbf725bb.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          CallbackFuncParamsBuilder builder = ((FuncParamsX12eaf7f8dbf725bb) value).newBuilder();
          // Clears only the unknown fields. The callback and the context stay set.
          builder.clearUnknownFields();
          return builder.build();
    }
}
