/*
 * Wraps one OAuth URL string from a server response as an immutable Wire protobuf message. The
 * static ADAPTER encodes and decodes it. The constructors store the URL plus any unknown wire
 * fields, and newBuilder turns an instance back into a mutable builder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetDiscordOAuthUrlResponseAdapter;
import app.proto.codec.GetDiscordOAuthUrlResponseBuilder;

import okio.ByteString;

public final class GetDiscordOAuthUrlResponse extends Message<GetDiscordOAuthUrlResponse, GetDiscordOAuthUrlResponseBuilder> {
    public static final ProtoAdapter<GetDiscordOAuthUrlResponse> ADAPTER;
    public static final String DEFAULT_OAUTH_URL = "";
    private static final long serialVersionUID = 0;
    public final String oauth_url;

    static {
        ADAPTER = new GetDiscordOAuthUrlResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetDiscordOAuthUrlResponse.class);
    }

    /**
     * Convenience form for messages built locally: there are no unknown fields to carry, so
     * ByteString.EMPTY is passed.
     */
    public GetDiscordOAuthUrlResponse(String oauthUrl) {
        this(oauthUrl, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hash, so the URL never appears in toString output.
        return GetDiscordOAuthUrlResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetDiscordOAuthUrlResponse(String oauth_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.oauth_url = oauth_url;
    }

    @Override
    public GetDiscordOAuthUrlResponseBuilder newBuilder() {
        GetDiscordOAuthUrlResponseBuilder builder = new GetDiscordOAuthUrlResponseBuilder();
        builder.oauthUrl = this.oauth_url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
