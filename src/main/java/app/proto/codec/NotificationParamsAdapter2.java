/*
 * Converts FuncParamsXa91700172114f6d7 to and from protobuf wire bytes. Tags 1 to 4 carry the
 * notification id, title, body and payload JSON as strings, and tag 255 carries the molten
 * context. Decode assigns each tag to a NotificationParamsBuilder field and builds at the end of
 * input. Encode writes tags 1 to 4, then 255 when set, then the retained unknown bytes, and
 * encodedSize adds up the same parts. Redact returns a copy without unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa91700172114f6d7;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class NotificationParamsAdapter2 extends ProtoAdapter {
    @Override
    public final Object decode(ProtoReader protoReader) throws IOException {
        NotificationParamsBuilder notificationParamsBuilder = new NotificationParamsBuilder();
        // The token from beginMessage is passed back to endMessage once nextTag returns -1, before
        // build is called.
        long beginMessage = protoReader.beginMessage();
        while (true) {
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                protoReader.endMessage(beginMessage);
                return notificationParamsBuilder.build();
            } else if (nextTag == 1) {
                // Each branch assigns its field, so a tag seen twice keeps its last value.
                notificationParamsBuilder.notificationId = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 2) {
                notificationParamsBuilder.title = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 3) {
                notificationParamsBuilder.body = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag == 4) {
                notificationParamsBuilder.payloadJson = ProtoAdapter.STRING.decode(protoReader);
            } else if (nextTag != 255) {
                // Tags outside 1 to 4 and 255 are read with the raw adapter for their wire type
                // and stored, so encode can write them back.
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                notificationParamsBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            } else {
                notificationParamsBuilder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        FuncParamsXa91700172114f6d7 funcParamsXa91700172114f6d7 = (FuncParamsXa91700172114f6d7) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, funcParamsXa91700172114f6d7.notification_id);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, funcParamsXa91700172114f6d7.title);
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, funcParamsXa91700172114f6d7.body);
        // payload_json is written as an ordinary string; its JSON content is not parsed or checked
        // here.
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, funcParamsXa91700172114f6d7.payload_json);
        if (funcParamsXa91700172114f6d7._molten_ctx != null) {
            ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, funcParamsXa91700172114f6d7._molten_ctx);
        }
        protoWriter.writeBytes(funcParamsXa91700172114f6d7.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        FuncParamsXa91700172114f6d7 funcParamsXa91700172114f6d7 = (FuncParamsXa91700172114f6d7) obj;
        // The terms are in a different order from encode, but the sum is the same. For example, a
        // title of "Hi" adds 4 bytes: a 1-byte key for tag 2, a 1-byte length and 2 UTF-8 bytes.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(4, funcParamsXa91700172114f6d7.payload_json) + ProtoAdapter.STRING.encodedSizeWithTag(3, funcParamsXa91700172114f6d7.body) + ProtoAdapter.STRING.encodedSizeWithTag(2, funcParamsXa91700172114f6d7.title) + ProtoAdapter.STRING.encodedSizeWithTag(1, funcParamsXa91700172114f6d7.notification_id);
        return funcParamsXa91700172114f6d7.unknownFields().size() + encodedSizeWithTag + (funcParamsXa91700172114f6d7._molten_ctx != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, funcParamsXa91700172114f6d7._molten_ctx) : 0);
    }

    public NotificationParamsAdapter2(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public Object redact(Object value) {
          NotificationParamsBuilder builder = ((FuncParamsXa91700172114f6d7) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
