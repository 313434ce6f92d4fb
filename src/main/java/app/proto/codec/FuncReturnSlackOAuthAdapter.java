/*
 * Converts CompleteSlackOAuthFuncReturn messages to and from wire bytes. They pair a required
 * CompleteSlackOAuthResponse in tag 1, named ret, with an optional context blob in tag 255. decode
 * collects the tags in a SlackOAuthReturnBuilder and calls the constructor directly after it
 * checks that ret arrived. encode writes ret, then the context if set, then the unknown bytes, and
 * encodedSize must total exactly those bytes. redact copies the message without unknown fields.
 */
package app.proto.codec;

import axon.proto.CompleteSlackOAuthResponse;
import axon.proto.CompleteSlackOAuthFuncReturn;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire adapter for {@link CompleteSlackOAuthFuncReturn} messages.
 */
public final class FuncReturnSlackOAuthAdapter extends ProtoAdapter {
    public FuncReturnSlackOAuthAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        SlackOAuthReturnBuilder slackOAuthReturnBuilder = new SlackOAuthReturnBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            // The loop ends only when nextTag reports -1, meaning the message has no more fields.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // A repeated tag 1 replaces ret with the last decoded response.
                slackOAuthReturnBuilder.ret = CompleteSlackOAuthResponse.ADAPTER.decode(reader);
            } else if (nextTag != 255) {
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                slackOAuthReturnBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                slackOAuthReturnBuilder.moltenCtx = BYTES.decode(reader);
            }
        }
        reader.endMessage(beginMessage);
        CompleteSlackOAuthResponse completeSlackOAuthResponse = slackOAuthReturnBuilder.ret;
        // When ret is absent, for example in input holding only unknown fields, the missing-field
        // exception is thrown naming ret.
        if (completeSlackOAuthResponse != null) {
            return new CompleteSlackOAuthFuncReturn(completeSlackOAuthResponse, slackOAuthReturnBuilder.moltenCtx, slackOAuthReturnBuilder.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(completeSlackOAuthResponse, "ret");
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        CompleteSlackOAuthFuncReturn value2 = (CompleteSlackOAuthFuncReturn) value;
        CompleteSlackOAuthResponse.ADAPTER.encodeWithTag(writer, 1, value2.ret);
        ByteString byteString = value2._molten_ctx;
        // The context is written only when non-null; tag 255 gives the key (255 << 3) | 2 = 2042,
        // two varint bytes.
        if (byteString != null) {
            BYTES.encodeWithTag(writer, 255, byteString);
        }
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        CompleteSlackOAuthFuncReturn value2 = (CompleteSlackOAuthFuncReturn) value;
        int encodedSizeWithTag = CompleteSlackOAuthResponse.ADAPTER.encodedSizeWithTag(1, value2.ret);
        ByteString byteString = value2._molten_ctx;
        // The same null test as in encode keeps this total equal to the written length.
        int encodedSizeWithTag2 = encodedSizeWithTag + (byteString != null ? BYTES.encodedSizeWithTag(255, byteString) : 0);
        return value2.unknownFields().size() + encodedSizeWithTag2;
    }

    @Override
    public Object redact(Object value) {
          // ret and the context are carried over; the unknown bytes are cleared.
          SlackOAuthReturnBuilder builder = ((CompleteSlackOAuthFuncReturn) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
