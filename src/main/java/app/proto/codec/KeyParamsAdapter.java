/*
 * Handles a parameter message with a required string key at tag 1 and optional context bytes at
 * tag 255. decode routes each tag to the builder, keeps unrecognised ones, and at the end
 * constructs FuncParamsX2fc6e58c67e4a6eb directly, throwing if the key is absent. encode writes
 * the key, then the context when it is non-null, then the unknown fields. encodedSize follows the
 * same order.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2fc6e58c67e4a6eb;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class KeyParamsAdapter extends ProtoAdapter {
    public KeyParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        KeyFuncParamsBuilder builder = new KeyFuncParamsBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // Presence is checked only after the last tag, so the key may appear anywhere in
                // the message.
                String str = builder.key;
                if (str != null) {
                    return new FuncParamsX2fc6e58c67e4a6eb(builder.key, builder.moltenCtx, builder.buildUnknownFields());
                }
                // The exception from Internal.missingRequiredFields names the "key" field.
                throw Internal.missingRequiredFields(str, "key");
            } else if (tag != 1) {
                // Tag 255 is the context. All other tags are stored as unknown fields.
                if (tag != 255) {
                    FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                }
            } else {
                // If tag 1 repeats, the later key replaces the earlier one.
                builder.key = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsX2fc6e58c67e4a6eb funcParamsX2fc6e58c67e4a6eb = (FuncParamsX2fc6e58c67e4a6eb) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsX2fc6e58c67e4a6eb.key);
        ByteString byteString = funcParamsX2fc6e58c67e4a6eb._molten_ctx;
        // A null context writes nothing, so tag 255 is absent from the output.
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
        }
        protoWriter.writeBytes(funcParamsX2fc6e58c67e4a6eb.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsX2fc6e58c67e4a6eb funcParamsX2fc6e58c67e4a6eb = (FuncParamsX2fc6e58c67e4a6eb) obj;
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsX2fc6e58c67e4a6eb.key);
        ByteString byteString = funcParamsX2fc6e58c67e4a6eb._molten_ctx;
        // Example: the key "id" costs 1 + 1 + 2 = 4 bytes, and a 1-byte context costs a 2-byte key
        // for tag 255, 1 length byte and 1 data byte, which is 4 bytes, for 8 bytes before unknown
        // fields.
        return encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0) + funcParamsX2fc6e58c67e4a6eb.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          KeyFuncParamsBuilder builder = ((FuncParamsX2fc6e58c67e4a6eb) value).newBuilder();
          // Key and context survive, and only unknown fields are cleared.
          builder.clearUnknownFields();
          return builder.build();
    }
}
