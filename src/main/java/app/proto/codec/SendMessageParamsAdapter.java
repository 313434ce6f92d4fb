/*
 * Reads a SendMessageParams from a Wire ProtoReader into a SendMessageParamsBuilder and checks the
 * content field itself once the message ends. encode writes content, the context when present and
 * the preserved unknown fields, in that order. encodedSize counts the same bytes, and redact
 * returns a rebuilt copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.SendMessageParams;
import axon.proto.SendMessageContent;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire codec for SendMessageParams. Field 1 is the required content message and field
 * 255 holds optional context bytes. Any other tag is kept as an unknown field.
 */
public final class SendMessageParamsAdapter extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SendMessageParamsBuilder builder = new SendMessageParamsBuilder();
        // beginMessage returns the token that endMessage needs to close the message and return the
        // reader to the enclosing data.
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                if (nextTag != 1) {
                    if (nextTag != 255) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are kept raw on the builder so a later encode writes
                        // them back.
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.moltenCtx = ProtoAdapter.BYTES.decode(reader);
                    }
                } else {
                    // content is decoded as a nested message by its own adapter; a second tag 1
                    // replaces the first.
                    builder.content = SendMessageContent.ADAPTER.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                SendMessageContent sendMessageContent = builder.content;
                // The check happens after endMessage because content may appear after the context;
                // if it never appears, the exception names content.
                if (sendMessageContent != null) {
                    return new SendMessageParams(builder.content, builder.moltenCtx, builder.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(sendMessageContent, "content");
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object obj) throws IOException {
        SendMessageParams sendMessageParams = (SendMessageParams) obj;
        SendMessageContent.ADAPTER.encodeWithTag(writer, 1, sendMessageParams.content);
        ByteString byteString = sendMessageParams._molten_ctx;
        if (byteString != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(sendMessageParams.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        SendMessageParams sendMessageParams = (SendMessageParams) obj;
        // Content always contributes its tagged size, while the context adds 2 key bytes, a length
        // prefix and its data only when present, for example 6 bytes for 3 bytes of context.
        int encodedSizeWithTag = SendMessageContent.ADAPTER.encodedSizeWithTag(1, sendMessageParams.content);
        ByteString byteString = sendMessageParams._molten_ctx;
        return sendMessageParams.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
    }

    public SendMessageParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          SendMessageParamsBuilder builder = ((SendMessageParams) value).newBuilder();
          // Only unknown fields are cleared; the nested content message is kept as it is.
          builder.clearUnknownFields();
          return builder.build();
    }
}
