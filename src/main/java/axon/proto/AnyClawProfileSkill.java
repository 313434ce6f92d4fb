/*
 * Immutable Wire message for a skill record, plus unrecognised bytes. It holds an id, space id,
 * owner uid, name, desc, directory name, a file token, an enabled flag and created/updated
 * timestamps. Instances come from the constructors or from ADAPTER decoding. newBuilder turns one
 * back into an editable builder with the same ten values and unknown bytes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileSkillAdapter;
import app.proto.codec.AnyClawProfileSkillBuilder;

import okio.ByteString;

public final class AnyClawProfileSkill extends Message<AnyClawProfileSkill, AnyClawProfileSkillBuilder> {
    /**
     * Codec shared by all instances, created with length-delimited encoding and handed to the base
     * class at each construction.
     */
    public static final ProtoAdapter<AnyClawProfileSkill> ADAPTER = new AnyClawProfileSkillAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileSkill.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_SPACE_ID = "";
    public static final String DEFAULT_OWNER_UID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_DIR_NAME = "";
    public static final String DEFAULT_FILE_TOKEN = "";
    public static final Boolean DEFAULT_ENABLED = false;
    public static final Long DEFAULT_CREATED_AT = 0L;
    /**
     * Zero and empty defaults for absent fields. This class never applies them, so enabled and the
     * timestamps can be null.
     */
    public static final Long DEFAULT_UPDATED_AT = 0L;

    public final String id;
    public final String space_id;
    public final String owner_uid;
    public final String name;
    public final String desc;
    public final String dir_name;
    public final String file_token;
    public final Boolean enabled;
    public final Long created_at;
    public final Long updated_at;

    public AnyClawProfileSkill(String id, String space_id, String owner_uid, String name, String desc, String dir_name, String file_token, Boolean enabled, Long created_at, Long updated_at) {
        // Adds ByteString.EMPTY so the message carries no unknown fields. The ten arguments, seven
        // of them String, must be in declaration order.
        this(id, space_id, owner_uid, name, desc, dir_name, file_token, enabled, created_at, updated_at, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Hides the ids, owner and token values; shows only the class name and hex hash code.
        return AnyClawProfileSkill.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfileSkill(String id, String space_id, String owner_uid, String name, String desc, String dir_name, String file_token, Boolean enabled, Long created_at, Long updated_at, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.space_id = space_id;
        this.owner_uid = owner_uid;
        this.name = name;
        this.desc = desc;
        this.dir_name = dir_name;
        this.file_token = file_token;
        this.enabled = enabled;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    @Override
    public AnyClawProfileSkillBuilder newBuilder() {
        AnyClawProfileSkillBuilder builder = new AnyClawProfileSkillBuilder();
        builder.id = id;
        // Builder fields use camelCase: space_id becomes spaceId and owner_uid becomes ownerUid.
        builder.spaceId = space_id;
        builder.ownerUid = owner_uid;
        builder.name = name;
        builder.desc = desc;
        builder.dirName = dir_name;
        builder.fileToken = file_token;
        builder.enabled = enabled;
        builder.createdAt = created_at;
        builder.updatedAt = updated_at;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
