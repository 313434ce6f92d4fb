/*
 * Converts FuncErrorX1ff2c8cebe4681d8 messages to and from protobuf wire bytes for Wire. decode
 * routes each tag through nested checks, saving the error and context bytes in a
 * FuncErrorGatewayBuilder and any other tag as an unknown field, then fails if err never arrived.
 * encode and encodedSize both leave out the context when it is null and put the unknown bytes
 * last. redact drops only the unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.GatewayError;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * adapter for FuncErrorX1ff2c8cebe4681d8. Tag 1 is the required GatewayError err and tag 255 the optional
 * _molten_ctx bytes.
 */
public final class FuncErrorAdapter2 extends ProtoAdapter {
    public FuncErrorAdapter2(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        FieldEncoding fieldEncoding;
        FuncErrorGatewayBuilder builder = new FuncErrorGatewayBuilder();
        long token = reader.beginMessage();
        while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
                break;
            }

            // Tags other than 1 are handled here and continue the loop; only tag 1 reaches the
            // GatewayError decode below, and a repeated tag 1 replaces the earlier value.
            if(tag != 1) {
                if(tag != 0xFF) {
                    fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    continue;
                }

                builder.ctx = ProtoAdapter.BYTES.decode(reader);
                continue;
            }

            builder.err = GatewayError.ADAPTER.decode(reader);
        }

        reader.endMessage(token);
        // The check runs after endMessage, so the whole message is read before a missing err is
        // reported.
        if(builder.err == null) {
            throw Internal.missingRequiredFields(builder.err, "err");
        }

        return new FuncErrorX1ff2c8cebe4681d8(builder.err, builder.ctx, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncErrorX1ff2c8cebe4681d8 error = (FuncErrorX1ff2c8cebe4681d8)value;
        GatewayError.ADAPTER.encodeWithTag(writer, 1, error.err);
        if(error._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 0xFF, error._molten_ctx);
        }

        writer.writeBytes(error.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncErrorX1ff2c8cebe4681d8 error = (FuncErrorX1ff2c8cebe4681d8)value;
        // Example: a 10-byte context costs 2 key bytes, since tag 255 shifted left by three bits
        // exceeds 127, plus 1 length byte and the 10 data bytes, 13 in all.
        return GatewayError.ADAPTER.encodedSizeWithTag(1, error.err) + (error._molten_ctx == null ? 0 : ProtoAdapter.BYTES.encodedSizeWithTag(0xFF, error._molten_ctx)) + error.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          FuncErrorGatewayBuilder builder = ((FuncErrorX1ff2c8cebe4681d8) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
