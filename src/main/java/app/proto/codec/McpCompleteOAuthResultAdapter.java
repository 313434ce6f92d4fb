/*
 * Converts McpCompleteOAuthResult messages to and from protobuf bytes with Wire's ProtoAdapter.
 * decode collects a string at tag 1, a string at tag 2, an int64 at tag 3 and a bool at tag 4 into
 * an McpCompleteOAuthResultBuilder. encode writes them in tag order, skipping tags 2 and 3 when
 * null, then writes the unknown fields. encodedSize must agree with encode, and redact clears
 * unknown fields only.
 */
package app.proto.codec;

import axon.proto.McpCompleteOAuthResult;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class McpCompleteOAuthResultAdapter extends ProtoAdapter {
    public McpCompleteOAuthResultAdapter(FieldEncoding encoding, Class type) {
        super(encoding, type);
    }

    @Override
    public Object decode(ProtoReader reader) throws IOException {
        McpCompleteOAuthResultBuilder builder = new McpCompleteOAuthResultBuilder();

        long token = reader.beginMessage();
        for (int tag = reader.nextTag(); tag != -1; tag = reader.nextTag()) {
            if (tag == 1) {
                builder.accessToken = STRING.decode(reader);
            } else if (tag == 2) {
                builder.refreshToken = STRING.decode(reader);
            } else if (tag == 3) {
                builder.expiresAt = INT64.decode(reader);
            } else if (tag != 4) {
                FieldEncoding encoding = reader.peekFieldEncoding();
                // Other tags are read with the raw adapter for their peeked encoding and stored,
                // so encode can write them back after tag 4.
                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
                builder.configUpdated = BOOL.decode(reader);
            }
        }

        reader.endMessage(token);
        return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, Object value) throws IOException {
        McpCompleteOAuthResult result = (McpCompleteOAuthResult) value;
        STRING.encodeWithTag(writer, 1, result.access_token);
        if (result.refresh_token != null) {
            STRING.encodeWithTag(writer, 2, result.refresh_token);
        }

        if (result.expires_at != null) {
            INT64.encodeWithTag(writer, 3, result.expires_at);
        }

        BOOL.encodeWithTag(writer, 4, result.config_updated);
        writer.writeBytes(result.unknownFields());
    }

    @Override
    public int encodedSize(Object value) {
        McpCompleteOAuthResult result = (McpCompleteOAuthResult) value;
        // Builds the total in parts: refresh_token adds to size only when present, and expires_at
        // goes into its own counter, which stays 0 when absent. A 10-byte ASCII refresh_token adds
        // 1 key byte, 1 length byte and 10 data bytes, 12 in all.
        int size = STRING.encodedSizeWithTag(1, result.access_token);
        String refreshToken = result.refresh_token;
        int expiresAtSize = 0;
        if (refreshToken != null) {
            size += STRING.encodedSizeWithTag(2, refreshToken);
        }

        Long expiresAt = result.expires_at;
        if (expiresAt != null) {
            expiresAtSize = INT64.encodedSizeWithTag(3, expiresAt);
        }

        return size + expiresAtSize + BOOL.encodedSizeWithTag(4, result.config_updated) + result.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          McpCompleteOAuthResultBuilder builder = ((McpCompleteOAuthResult) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
