/*
 * Immutable protobuf message with five client-identity strings and a context byte string. The
 * static ADAPTER, built from ClientInfoAdapter, is handed to the superclass, so encoding and
 * decoding go through it. newBuilder copies every field into the builder's camel-case and context
 * fields, so a changed copy can be made and rebuilt.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ClientInfoAdapter;
import app.proto.codec.TextParamsBuilder;

import okio.ByteString;

public final class FuncParamsClientInfo extends Message<FuncParamsClientInfo, TextParamsBuilder> {
    /**
     * Empty-string defaults declared for the string fields. The constructors don't substitute
     * them, so an unset field stays null.
     */
    public static final String DEFAULT_PLATFORM = "";

    public static final String DEFAULT_USER_ID = "";

    public static final String DEFAULT_TENANT_ID = "";

    public static final String DEFAULT_BOT_NAME = "";

    public static final String DEFAULT_AVATAR_TOKEN = "";

    private static final long serialVersionUID = 0L;

    /**
     * One codec shared by all instances and handed to Message through the constructor.
     */
    public static final ProtoAdapter<FuncParamsClientInfo> ADAPTER = new ClientInfoAdapter(FieldEncoding.LENGTH_DELIMITED,
            FuncParamsClientInfo.class);

    /**
     * Declared default for the context; the constructors don't apply it either.
     */
    public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

    public final String platform;

    public final String user_id;

    public final String tenant_id;

    public final String bot_name;

    public final String avatar_token;

    public final ByteString _molten_ctx;

    /**
     * Construct a new immutable FuncParamsClientInfo instance.
     */
    public FuncParamsClientInfo(String platform,
                      String user_id,
                      String tenant_id,
                      String bot_name,
                      String avatar_token,
                      ByteString _molten_ctx) {
        // Fills unknownFields with the empty byte string, as fits a message built in code rather
        // than decoded.
        this(platform, user_id, tenant_id, bot_name, avatar_token, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Construct a new immutable FuncParamsClientInfo instance.
     */
    public FuncParamsClientInfo(String platform, String user_id, String tenant_id, String bot_name, String avatar_token, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.platform = platform;
        this.user_id = user_id;
        this.tenant_id = tenant_id;
        this.bot_name = bot_name;
        this.avatar_token = avatar_token;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash, so user id, tenant id and avatar token never appear
        // in this string.
        return FuncParamsClientInfo.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public TextParamsBuilder newBuilder() {
        TextParamsBuilder builder;
        builder = new TextParamsBuilder();
        builder.platform = platform;
        builder.userId = user_id;
        builder.tenantId = tenant_id;
        builder.botName = bot_name;
        builder.avatarToken = avatar_token;
        builder.context = _molten_ctx;
        // Unknown fields are carried into the builder, so a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
