/*
 * Converts CallbackRequest messages to and from the protobuf wire format through Wire. decode
 * reads tag 1 into the required callback and tag 255 into the optional context bytes, and keeps
 * every other tag as an unknown field so that it survives a round trip. encodedSize and encode
 * cover the same fields in the same order, and redact rebuilds the message after clearing unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.CallbackRequest;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** Wire adapter for {@link CallbackRequest}; tag 255 holds the optional context bytes. */
public final class CallbackRequestAdapter2 extends ProtoAdapter {
    @Override public Object decode(ProtoReader reader) throws IOException {
        CallbackParamsBuilder13 builder = new CallbackParamsBuilder13();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of the message opened by beginMessage, so the loop reads
        // only this message's fields. If a tag repeats, the last value read replaces the earlier
        // one.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // Each unrecognised tag is read with the raw adapter for its wire type and
                    // stored on the builder, and encode writes it out again.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // The check runs after endMessage, so a missing callback is reported only once the whole
        // message has been consumed.
        if (builder.callback == null) throw Internal.missingRequiredFields(builder.callback, "callback");
        return new CallbackRequest(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override public int encodedSize(Object value) {
        CallbackRequest msg = (CallbackRequest) value;
        int size = 0;
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, msg.callback);
        // Tag 255 needs a two-byte key, so ten context bytes cost 2 + 1 length byte + 10 = 13
        // bytes.
        if (msg._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        size += msg.unknownFields().size();
        return size;
    }

    @Override public void encode(ProtoWriter writer, Object value) throws IOException {
        CallbackRequest msg = (CallbackRequest) value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, msg.callback);
        if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx);
        writer.writeBytes(msg.unknownFields());
    }

    public CallbackRequestAdapter2(FieldEncoding fe, Class t) { super(fe, t); }

    @Override
    public Object redact(Object value) {
          // Only unknown fields are cleared before rebuilding; the callback and context are passed
          // on to build.
          CallbackParamsBuilder13 builder = ((CallbackRequest) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
