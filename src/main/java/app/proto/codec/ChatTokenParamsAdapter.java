/*
 * Converts the chat-token parameters message to and from protobuf wire bytes under Wire's adapter
 * contract. decode reads tags until the message ends, sending tag 1 and tag 255 into a builder and
 * keeping every other tag as an unknown field. It then rejects the message if tag 1 never arrived.
 * encode and encodedSize handle the same fields under the same null tests, and redact rebuilds the
 * value without its unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfbfdcafff006726b;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Wire adapter for {@link FuncParamsXfbfdcafff006726b}: chat_token (1, required), _molten_ctx (255).
 */
public final class ChatTokenParamsAdapter extends ProtoAdapter {

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        ChatTokenParamsBuilder builder = new ChatTokenParamsBuilder();
        long token = reader.beginMessage();

        while (true) {
            // nextTag gives -1 at the end of this message. A repeated tag overwrites the builder
            // field, so the last occurrence wins.
            int tag = reader.nextTag();
            if (tag == -1) {
                break;
            }
            switch (tag) {
                case 1: // chat_token
                    builder.chatToken = ProtoAdapter.STRING.decode(reader);
                    break;
                case 255: // _molten_ctx
                    builder.context = ProtoAdapter.BYTES.decode(reader);
                    break;
                default:
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    break;
            }
        }

        // The required check waits until the loop ends because tag 1 may come after tag 255.
        reader.endMessage(token);
        // Verify required field
        if (builder.chatToken == null) {
            throw Internal.missingRequiredFields(builder.chatToken, "chat_token");
        }

        return new FuncParamsXfbfdcafff006726b(
                builder.chatToken, builder.context, builder.buildUnknownFields());
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        FuncParamsXfbfdcafff006726b params = (FuncParamsXfbfdcafff006726b) value;
        ProtoAdapter.STRING.encodeWithTag(writer, 1, params.chat_token);
        // The context is written only when set. Its key, 255 << 3 | 2 = 2042, takes two varint
        // bytes, so 10 context bytes cost 2 + 1 + 10 = 13.
        if (params._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, params._molten_ctx);
        }
        writer.writeBytes(params.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        FuncParamsXfbfdcafff006726b params = (FuncParamsXfbfdcafff006726b) value;
        int size = ProtoAdapter.STRING.encodedSizeWithTag(1, params.chat_token)
                + (params._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, params._molten_ctx) : 0)
                + params.unknownFields().size();
        return size;
    }

    public ChatTokenParamsAdapter(FieldEncoding fieldEncoding, Class type) {
        super(fieldEncoding, type);
    }

    @Override
    public Object redact(Object value) {
          ChatTokenParamsBuilder builder = ((FuncParamsXfbfdcafff006726b) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
