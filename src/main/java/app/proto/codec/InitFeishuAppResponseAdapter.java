/*
 * Converts InitFeishuAppResponse messages to and from protobuf bytes with Wire's ProtoAdapter:
 * four strings at tags 1 to 4 and two int32 values at tags 5 and 6. decode fills an
 * InitFeishuAppResponseBuilder from each tag and builds it. encode writes the six fields in tag
 * order and then the saved unknown fields. encodedSize sums the same parts, and redact returns a
 * copy with unknown fields removed.
 */
package app.proto.codec;

import axon.proto.InitFeishuAppResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class InitFeishuAppResponseAdapter extends ProtoAdapter {
    public InitFeishuAppResponseAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        InitFeishuAppResponseBuilder builder = new InitFeishuAppResponseBuilder();

        // The token from beginMessage must be passed to endMessage once nextTag returns -1. That
        // pairing limits the loop to this message's bytes when it is nested.
        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            switch (tag) {
                case 1:
                    builder.deviceCode = STRING.decode(reader);
                    break;
                case 2:
                    builder.qrUrl = STRING.decode(reader);
                    break;
                case 3:
                    builder.userCode = STRING.decode(reader);
                    break;
                case 4:
                    builder.verificationUri = STRING.decode(reader);
                    break;
                case 5:
                    builder.interval = INT32.decode(reader);
                    break;
                case 6:
                    builder.expiresIn = INT32.decode(reader);
                    break;
                default:
                    // Tags beyond 6 are kept as raw values matching their peeked wire encoding, so
                    // extra fields survive a decode and re-encode.
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        InitFeishuAppResponse response = (InitFeishuAppResponse) value;
        STRING.encodeWithTag(writer, 1, response.device_code);
        STRING.encodeWithTag(writer, 2, response.qr_url);
        STRING.encodeWithTag(writer, 3, response.user_code);
        STRING.encodeWithTag(writer, 4, response.verification_uri);
        // INT32 uses plain varints, so a negative interval or expires_in takes 10 bytes while 5
        // takes 1. encodedSize must count it the same way.
        INT32.encodeWithTag(writer, 5, response.interval);
        INT32.encodeWithTag(writer, 6, response.expires_in);
        writer.writeBytes(response.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        InitFeishuAppResponse response = (InitFeishuAppResponse) value;
        return STRING.encodedSizeWithTag(1, response.device_code) + STRING.encodedSizeWithTag(2, response.qr_url) + STRING.encodedSizeWithTag(3, response.user_code) + STRING.encodedSizeWithTag(4, response.verification_uri) + INT32.encodedSizeWithTag(5, response.interval) + INT32.encodedSizeWithTag(6, response.expires_in) + response.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          InitFeishuAppResponseBuilder builder = ((InitFeishuAppResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
