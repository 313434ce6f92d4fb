/*
 * Immutable Wire protocol-buffer message for one skill record: ids, name, description, enabled
 * flag, directory name, file token, version, license, owner and two Long timestamps. The static
 * ADAPTER encodes and decodes it and is also handed to the Message superclass by each instance.
 * Edits go through newBuilder, which copies every field and the unknown-field bytes into a
 * SkillBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkillAdapter;
import app.proto.codec.SkillBuilder;

import okio.ByteString;

public final class Skill extends Message<Skill, SkillBuilder> {

    public static final ProtoAdapter<Skill> ADAPTER = new SkillAdapter(FieldEncoding.LENGTH_DELIMITED, Skill.class);
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DESC = "";
    public static final Boolean DEFAULT_ENABLED = Boolean.FALSE;
    public static final String DEFAULT_DIR_NAME = "";
    public static final String DEFAULT_FILE_TOKEN = "";
    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_LICENSE = "";
    public static final String DEFAULT_OWNER_UID = "";
    public static final Long DEFAULT_CREATED_AT = 0L;
    /**
     * Qualified reference to the constant above, so both defaults are 0L. It works because
     * DEFAULT_CREATED_AT is declared earlier; static fields initialize in textual order, so moving
     * this line up would leave it null.
     */
    public static final Long DEFAULT_UPDATED_AT = Skill.DEFAULT_CREATED_AT;
    private static final long serialVersionUID = 0L;
    public final String id;
    public final String name;
    public final String desc;
    public final Boolean enabled;
    public final String dir_name;
    public final String file_token;
    public final String version;
    public final Long created_at;
    public final Long updated_at;
    public final String license;
    public final String owner_uid;

    public Skill(String id, String name, String desc, Boolean enabled, String dir_name, String file_token, String version, Long created_at, Long updated_at, String license, String owner_uid) {
        this(id, name, desc, enabled, dir_name, file_token, version, created_at, updated_at, license, owner_uid, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks and no DEFAULT_ values applied, so any
     * boxed field may be null.
     */
    public Skill(String id, String name, String desc, Boolean enabled, String dir_name, String file_token, String version, Long created_at, Long updated_at, String license, String owner_uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.enabled = enabled;
        this.dir_name = dir_name;
        this.file_token = file_token;
        this.version = version;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.license = license;
        this.owner_uid = owner_uid;
    }

    @Override
    public SkillBuilder newBuilder() {
        SkillBuilder builder = new SkillBuilder();
        // Builder field names differ from the message's (desc goes to description); a new field
        // must be added both here and in the constructor.
        builder.skillId = this.id;
        builder.skillName = this.name;
        builder.description = this.desc;
        builder.enabled = this.enabled;
        builder.dirName = this.dir_name;
        builder.fileToken = this.file_token;
        builder.version = this.version;
        builder.createdAt = this.created_at;
        builder.updatedAt = this.updated_at;
        builder.license = this.license;
        builder.ownerUid = this.owner_uid;
        // Passes the unknown-field bytes on too, so they are kept along with the known fields.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Gives output like axon.proto.Skill@1b6d3586: class name and hashCode in hex only, so no
        // field values appear.
        return Skill.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
