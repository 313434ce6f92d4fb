/*
 * Encodes and decodes an OAuth URL response whose single field, a string at tag 1, is required.
 * decode reads tags until the message ends, keeps any unknown ones, and then either constructs
 * GetDiscordOAuthUrlResponse or throws if the URL never arrived. encode and encodedSize handle the
 * same two parts, the URL and then the unknown fields.
 */
package app.proto.codec;

import axon.proto.GetDiscordOAuthUrlResponse;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class GetDiscordOAuthUrlResponseAdapter extends ProtoAdapter {
    public GetDiscordOAuthUrlResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override // com.squareup.wire.ProtoAdapter
    public final Object decode(ProtoReader reader) throws IOException {
        GetDiscordOAuthUrlResponseBuilder builder = new GetDiscordOAuthUrlResponseBuilder();
        long token = reader.beginMessage();
        while (true) {
            int tag = reader.nextTag();
            if (tag == -1) {
                reader.endMessage(token);
                // The check comes after the loop, so a URL sent anywhere in the message counts.
                String str = builder.oauthUrl;
                if (str != null) {
                    return new GetDiscordOAuthUrlResponse(builder.oauthUrl, builder.buildUnknownFields());
                }
                // Only reached with a null URL. The exception from Internal.missingRequiredFields
                // names "oauth_url".
                throw Internal.missingRequiredFields(str, "oauth_url");
            } else if (tag != 1) {
                // Every tag other than 1 is preserved as an unknown field instead of being
                // discarded.
                FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(tag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
            } else {
                // A repeated tag 1 replaces the earlier URL.
                builder.oauthUrl = ProtoAdapter.STRING.decode(reader);
            }
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) throws IOException {
        GetDiscordOAuthUrlResponse getDiscordOAuthUrlResponse = (GetDiscordOAuthUrlResponse) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, getDiscordOAuthUrlResponse.oauth_url);
        protoWriter.writeBytes(getDiscordOAuthUrlResponse.unknownFields());
    }

    @Override
    public final int encodedSize(Object obj) {
        GetDiscordOAuthUrlResponse getDiscordOAuthUrlResponse = (GetDiscordOAuthUrlResponse) obj;
        // Example: a 10-character ASCII URL takes 1 key byte, 1 length byte and 10 data bytes, for
        // 12 bytes, plus the byte length of any unknown fields.
        return ProtoAdapter.STRING.encodedSizeWithTag(1, getDiscordOAuthUrlResponse.oauth_url) + getDiscordOAuthUrlResponse.unknownFields().size();
    }

    @Override
    public Object redact(Object value) {
          GetDiscordOAuthUrlResponseBuilder builder = ((GetDiscordOAuthUrlResponse) value).newBuilder();
          // Redaction here clears the unknown fields and nothing else.
          builder.clearUnknownFields();
          return builder.build();
    }
}
