/*
 * Carries the result of a Discord OAuth callback as an immutable Wire protobuf message of five
 * string fields. Both constructors lead to the six-argument one, which passes ADAPTER and the
 * unknown-field bytes to the Wire base class. newBuilder works the other way: it copies each field
 * into the builder field of matching camel-case name so an edited copy can be built.
 */
package axon.proto;

import app.proto.codec.DiscordOAuthCallbackResponseAdapter;
import app.proto.codec.DiscordOAuthCallbackResponseBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class DiscordOAuthCallbackResponse extends Message<DiscordOAuthCallbackResponse, DiscordOAuthCallbackResponseBuilder> {
    /**
     * The empty-string defaults are published constants only; the constructors store null values
     * exactly as passed.
     */
    public static final String DEFAULT_CHANNEL_ID = "";
    public static final String DEFAULT_CHANNEL_TYPE = "";
    public static final String DEFAULT_CONNECTION_ID = "";
    public static final String DEFAULT_DISPLAY_NAME = "";
    public static final String DEFAULT_GUILD_NAME = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<DiscordOAuthCallbackResponse> ADAPTER = new DiscordOAuthCallbackResponseAdapter(FieldEncoding.LENGTH_DELIMITED, DiscordOAuthCallbackResponse.class);
    public final String channel_id;
    public final String channel_type;
    public final String connection_id;
    public final String display_name;
    public final String guild_name;

    /**
     * The parameter order differs from the field declaration order, so callers must pass
     * connection_id first and channel_id last. All five are Strings, so a swap still compiles.
     */
    public DiscordOAuthCallbackResponse(final String connection_id, final String channel_type, final String display_name, final String guild_name, final String channel_id) {
        this(connection_id, channel_type, display_name, guild_name, channel_id, ByteString.EMPTY);
    }

    /**
     * Prints only the class name and a hex hash code, so connection and channel identifiers do not
     * reach logs through toString.
     */
    public String toString() {
        return DiscordOAuthCallbackResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public DiscordOAuthCallbackResponse(final String connection_id, final String channel_type, final String display_name, final String guild_name, final String channel_id, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.connection_id = connection_id;
        this.channel_type = channel_type;
        this.display_name = display_name;
        this.guild_name = guild_name;
        this.channel_id = channel_id;
    }

    public DiscordOAuthCallbackResponseBuilder newBuilder() {
        DiscordOAuthCallbackResponseBuilder builder = new DiscordOAuthCallbackResponseBuilder();
        builder.connectionId = this.connection_id;
        builder.channelType = this.channel_type;
        builder.displayName = this.display_name;
        builder.guildName = this.guild_name;
        builder.channelId = this.channel_id;
        // Carrying the unknown fields over keeps data this class does not model when the message
        // is rebuilt and encoded again.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
