/*
 * Immutable Wire message with a name, avatar URL, online flag, mission, about text, creation time
 * and a token string, plus unrecognised bytes. The static ADAPTER encodes and decodes it.
 * newBuilder reverses construction by copying every field into a builder that uses camelCase
 * names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileAssistantAdapter;
import app.proto.codec.AnyClawProfileAssistantBuilder;

import okio.ByteString;

public final class AnyClawProfileAssistant extends Message<AnyClawProfileAssistant, AnyClawProfileAssistantBuilder> {
    public static final ProtoAdapter<AnyClawProfileAssistant> ADAPTER = new AnyClawProfileAssistantAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileAssistant.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_AVATAR_URL = "";
    public static final Boolean DEFAULT_IS_ONLINE = false;
    public static final String DEFAULT_MISSION = "";
    public static final String DEFAULT_ABOUT_ME = "";
    /**
     * The DEFAULT_ values are zero values for absent fields. The constructors never apply them, so
     * a null argument stays null in the field.
     */
    public static final Long DEFAULT_CREATED_AT = 0L;
    public static final String DEFAULT_CLAW_TOKEN = "";

    public final String name;
    public final String avatar_url;
    public final Boolean is_online;
    public final String mission;
    public final String about_me;
    public final Long created_at;
    public final String claw_token;

    public AnyClawProfileAssistant(String name, String avatar_url, Boolean is_online, String mission, String about_me, Long created_at, String claw_token) {
        // Convenience form that passes ByteString.EMPTY, so the message carries no unknown fields.
        this(name, avatar_url, is_online, mission, about_me, created_at, claw_token, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // The token and the other values are left out of the text; only the class name and hex
        // hash code appear.
        return AnyClawProfileAssistant.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileAssistant(String name, String avatar_url, Boolean is_online, String mission, String about_me, Long created_at, String claw_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.avatar_url = avatar_url;
        this.is_online = is_online;
        this.mission = mission;
        this.about_me = about_me;
        this.created_at = created_at;
        this.claw_token = claw_token;
    }

    @Override
    public AnyClawProfileAssistantBuilder newBuilder() {
        AnyClawProfileAssistantBuilder builder = new AnyClawProfileAssistantBuilder();
        builder.name = name;
        builder.avatarUrl = avatar_url;
        builder.isOnline = is_online;
        builder.mission = mission;
        builder.aboutMe = about_me;
        builder.createdAt = created_at;
        builder.clawToken = claw_token;
        // Unknown fields are carried over too, so a message rebuilt from this builder keeps data
        // the adapter did not map to a field.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
