/*
 * Converts CallbackParams12 messages to and from protobuf bytes. decode reads a nested
 * MoltenFfiInstanceMsg from tag 1 and optional bytes from tag 255 into a CallbackParamsBuilder12,
 * keeps other tags as unknown fields, and throws if the callback never arrived. encode and
 * encodedSize handle the same fields in the same order, and redact strips the unknown fields.
 */
package app.proto.codec;

import axon.proto.CallbackParams12;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for CallbackParams12 */
public final class CallbackParamsAdapter11 extends ProtoAdapter<CallbackParams12> {
    public CallbackParamsAdapter11(FieldEncoding fieldEncoding, Class<CallbackParams12> type) {
        super(fieldEncoding, type);
    }

    @Override
    public CallbackParams12 decode(ProtoReader reader) throws IOException {
        CallbackParamsBuilder12 builder = new CallbackParamsBuilder12();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            if (tag == -1) break;

            switch (tag) {
                // Tag 1 is parsed by the nested message's own adapter, and a second tag 1 replaces
                // the first rather than merging with it.
                case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);
        
        // Decoding fails here when tag 1 is absent, so each value this decode returns has a
        // non-null callback.
        if (builder.callback == null) {
            throw Internal.missingRequiredFields(builder.callback, "callback");
        }

        return new CallbackParams12(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, CallbackParams12 value) throws IOException {
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, value.callback);

        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(CallbackParams12 value) {
        // This must equal what encode writes byte for byte: the nested callback with its tag, tag
        // 255 when set, and the raw unknown bytes.
        int size = MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, value.callback);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public CallbackParams12 redact(CallbackParams12 value) {
          CallbackParamsBuilder12 builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
