/*
 * Converts FuncParamsX339c46f647bd9d2c messages to and from protobuf bytes under Wire's
 * ProtoAdapter contract. decode fills an ActionParamsBuilder tag by tag, rejects input that lacks
 * tag 1, and builds the value. encode and encodedSize cover the same fields in the same order, so
 * they must change together. redact returns a copy with the unknown fields dropped.
 */
package app.proto.codec;

import axon.proto.FuncParamsX339c46f647bd9d2c;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** ProtoAdapter for FuncParamsX339c46f647bd9d2c */
public final class ActionTypeParamsAdapter extends ProtoAdapter<FuncParamsX339c46f647bd9d2c> {
    public ActionTypeParamsAdapter(FieldEncoding fieldEncoding, Class<FuncParamsX339c46f647bd9d2c> type) {
        super(fieldEncoding, type);
    }

    @Override
    public FuncParamsX339c46f647bd9d2c decode(ProtoReader reader) throws IOException {
        ActionParamsBuilder builder = new ActionParamsBuilder();
        long token = reader.beginMessage();

        for (;;) {
            int tag = reader.nextTag();

            // nextTag yields -1 once the message's bytes run out, and endMessage must then get
            // back the token that beginMessage returned.
            if (tag == -1) break;

            switch (tag) {
                // If tag 1 appears twice, the later string overwrites the earlier one.
                case 1: builder.actionType = ProtoAdapter.STRING.decode(reader); break;

                case 255:
                    builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    break;

                // Unknown tags are read with their own wire encoding and kept, so encode can write
                // them back after the known fields.
                default:
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
            }
        }

        reader.endMessage(token);

        if (builder.actionType == null) {
            throw Internal.missingRequiredFields(builder.actionType, "action_type");
        }

        return new FuncParamsX339c46f647bd9d2c(builder.actionType, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override
    public void encode(ProtoWriter writer, FuncParamsX339c46f647bd9d2c value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type);

        // Tag 255 is skipped when absent. Its key, (255 << 3) | 2 = 2042, is a two-byte varint, so
        // a 10-byte context adds 2 + 1 + 10 = 13 bytes.
        if (value._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, value._molten_ctx);
        }

        writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(FuncParamsX339c46f647bd9d2c value) {
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, value.action_type);
        if (value._molten_ctx != null) {
            size += ProtoAdapter.BYTES.encodedSizeWithTag(255, value._molten_ctx);
        }
        size += value.unknownFields().size();
        return size;
    }

    @Override
    public FuncParamsX339c46f647bd9d2c redact(FuncParamsX339c46f647bd9d2c value) {
          ActionParamsBuilder builder = value.newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
