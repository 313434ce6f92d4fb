/*
 * Immutable Wire message for a space: id, name, description, avatar URL, a Long tenant id, a root
 * token and root id, a prompt string and an Integer space type. ADAPTER encodes and decodes it.
 * newBuilder copies all nine fields and the unknown-field bytes into a SpaceInfoBuilder, where the
 * names switch from snake_case to camelCase. toString prints no values, the prompt and tokens
 * included.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SpaceInfoAdapter;
import app.proto.codec.SpaceInfoBuilder;

import okio.ByteString;

public final class SpaceInfo extends Message<SpaceInfo, SpaceInfoBuilder> {

    public static final ProtoAdapter<SpaceInfo> ADAPTER = new SpaceInfoAdapter(FieldEncoding.LENGTH_DELIMITED, SpaceInfo.class);
    /**
     * Defaults are declared in a different order from the fields; callers must follow the
     * constructor's order (id, name, space_desc, avatar_url and so on).
     */
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_AVATAR_URL = "";
    public static final Long DEFAULT_TENANT_ID = 0L;
    public static final String DEFAULT_ROOT_TOKEN = "";
    public static final String DEFAULT_ROOT_ID = "";
    public static final String DEFAULT_SPACE_DESC = "";
    public static final String DEFAULT_SPACE_PROMPT = "";
    /**
     * Space type defaults to 0 and is a plain Integer, not an enum, so any number is accepted.
     */
    public static final Integer DEFAULT_SPACE_TYPE = 0;
    private static final long serialVersionUID = 0L;
    public final String id;
    public final String name;
    public final String space_desc;
    public final String avatar_url;
    public final Long tenant_id;
    public final String root_token;
    public final String root_id;
    public final String space_prompt;
    public final Integer space_type;

    public SpaceInfo(String id, String name, String space_desc, String avatar_url, Long tenant_id, String root_token, String root_id, String space_prompt, Integer space_type) {
        this(id, name, space_desc, avatar_url, tenant_id, root_token, root_id, space_prompt, space_type, ByteString.EMPTY);
    }

    /**
     * No argument is validated; with nine positional parameters, many of them Strings, swapping
     * two such as root_token and root_id still compiles.
     */
    public SpaceInfo(String id, String name, String space_desc, String avatar_url, Long tenant_id, String root_token, String root_id, String space_prompt, Integer space_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.space_desc = space_desc;
        this.avatar_url = avatar_url;
        this.tenant_id = tenant_id;
        this.root_token = root_token;
        this.root_id = root_id;
        this.space_prompt = space_prompt;
        this.space_type = space_type;
    }

    @Override
    public SpaceInfoBuilder newBuilder() {
        SpaceInfoBuilder builder = new SpaceInfoBuilder();
        builder.id = this.id;
        builder.name = this.name;
        builder.spaceDesc = this.space_desc;
        builder.avatarUrl = this.avatar_url;
        builder.tenantId = this.tenant_id;
        builder.rootToken = this.root_token;
        builder.rootId = this.root_id;
        builder.spacePrompt = this.space_prompt;
        builder.spaceType = this.space_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SpaceInfo.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
