/*
 * Reads and writes FuncParamsXe5b0ef85af2623de messages in protobuf form with Wire. The message
 * holds a required callback at tag 1 and optional context bytes at tag 255, and any other tag is
 * carried as an unknown field. decode collects fields on a builder and rejects a message with no
 * callback. encodedSize must count exactly the bytes that encode writes, because Wire uses that
 * count as the length prefix when the message is nested in another one.
 */
package app.proto.codec;

import axon.proto.FuncParamsXe5b0ef85af2623de;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/** Wire adapter for {@link FuncParamsXe5b0ef85af2623de}; tag 255 holds the optional context bytes. */
public final class CallbackResponseAdapter extends ProtoAdapter {
    @Override public Object decode(ProtoReader reader) throws IOException {
        CallbackOnlyParamsBuilder3 builder = new CallbackOnlyParamsBuilder3();
        long token = reader.beginMessage();
        // The loop ends when nextTag returns -1 at the close of this message, and beginMessage and
        // endMessage must bracket it with the same token.
        for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
                case 1: builder.callback = MoltenFfiInstanceMsg.ADAPTER.decode(reader); break;
                case 255: builder.moltenCtx = ProtoAdapter.BYTES.decode(reader); break;
                default: {
                    FieldEncoding fe = reader.peekFieldEncoding();
                    // Unknown tags keep their wire encoding, so bytes from a newer schema are
                    // preserved rather than dropped.
                    builder.addUnknownField(tag, fe, fe.rawProtoAdapter().decode(reader));
                }
            }
        }
        reader.endMessage(token);
        // A missing callback throws from decode itself, so a decoded value always carries one.
        if (builder.callback == null) throw Internal.missingRequiredFields(builder.callback, "callback");
        return new FuncParamsXe5b0ef85af2623de(builder.callback, builder.moltenCtx, builder.buildUnknownFields());
    }

    @Override public int encodedSize(Object value) {
        FuncParamsXe5b0ef85af2623de msg = (FuncParamsXe5b0ef85af2623de) value;
        int size = 0;
        size += MoltenFfiInstanceMsg.ADAPTER.encodedSizeWithTag(1, msg.callback);
        // The context field counts only when it is set; an absent context adds nothing. For
        // example, an empty context still costs 2 key bytes + 1 length byte = 3.
        if (msg._molten_ctx != null) size += ProtoAdapter.BYTES.encodedSizeWithTag(255, msg._molten_ctx);
        size += msg.unknownFields().size();
        return size;
    }

    @Override public void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXe5b0ef85af2623de msg = (FuncParamsXe5b0ef85af2623de) value;
        MoltenFfiInstanceMsg.ADAPTER.encodeWithTag(writer, 1, msg.callback);
        if (msg._molten_ctx != null) ProtoAdapter.BYTES.encodeWithTag(writer, 255, msg._molten_ctx);
        // Unknown fields are appended after the known ones, matching the last term added in
        // encodedSize.
        writer.writeBytes(msg.unknownFields());
    }

    public CallbackResponseAdapter(FieldEncoding fe, Class t) { super(fe, t); }

    @Override
    public Object redact(Object value) {
          // The message is rebuilt from its own builder with unknown fields cleared, and every
          // known field is kept as it was.
          CallbackOnlyParamsBuilder3 builder = ((FuncParamsXe5b0ef85af2623de) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
