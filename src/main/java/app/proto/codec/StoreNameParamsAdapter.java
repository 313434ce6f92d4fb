/*
 * Reads and writes FuncParamsXd2e3a67dae18e954 messages in protobuf form with Wire. Tag 1 holds
 * the required store name string, tag 255 optional context bytes, and other tags are kept as
 * unknown fields. decode collects values on a builder, checks for the store name after the message
 * ends and constructs the message directly. encodedSize must report the exact number of bytes that
 * encode writes, since that count becomes the length prefix when the message is nested.
 */
package app.proto.codec;

import axon.proto.FuncParamsXd2e3a67dae18e954;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** Wire adapter for {@link FuncParamsXd2e3a67dae18e954}; tag 255 holds the optional context bytes. */
public final class StoreNameParamsAdapter extends ProtoAdapter {
    @Override public Object decode(ProtoReader reader) throws IOException {
        StoreNameParamsBuilder builder = new StoreNameParamsBuilder();
        long token = reader.beginMessage();
        // The loop consumes tags until nextTag returns -1 at the end of this message; a repeated
        // tag 1 keeps the last string read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.storeName = ProtoAdapter.STRING.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // The raw adapter for the peeked encoding reads an unknown value so that it is
                    // kept on the builder.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // Only a missing tag 1 fails the decode. An empty string present at tag 1 is accepted.
        if (builder.storeName == null) throw Internal.missingRequiredFields(builder.storeName, "store_name");
        return new FuncParamsXd2e3a67dae18e954(builder.storeName, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override public int encodedSize(Object value) {
        FuncParamsXd2e3a67dae18e954 msg = (FuncParamsXd2e3a67dae18e954) value;
        int size = 0;
        // The name "shop" costs 1 key byte + 1 length byte + 4 = 6 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, msg.store_name);
        if (msg._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        size += msg.unknownFields().size();
        return size;
    }

    @Override public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXd2e3a67dae18e954 msg = (FuncParamsXd2e3a67dae18e954) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.store_name);
        if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx);
        // Unknown fields go after the known ones, matching the final term in encodedSize.
        writer.writeBytes(msg.unknownFields());
    }

    public StoreNameParamsAdapter(FieldEncoding fe, Class t) { super(fe, t); }

    @Override
    public Object redact(Object value) {
          // Rebuilding after clearing unknown fields keeps the store name and the context exactly
          // as they were.
          StoreNameParamsBuilder builder = ((FuncParamsXd2e3a67dae18e954) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
