/*
 * Immutable Wire message holding a skill id, a skill name, a file token, a MoltenFfiInstanceMsg
 * callback and an opaque _molten_ctx byte string. The SkillParamsAdapter in ADAPTER is handed to
 * the Message superclass, which uses it for encoding, and newBuilder copies each field back into a
 * mutable FuncParamsSkillBuilder for edits.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsSkillBuilder;
import app.proto.codec.SkillParamsAdapter;

import okio.ByteString;

public final class FuncParamsX33c175d43655225f extends Message<FuncParamsX33c175d43655225f, FuncParamsSkillBuilder> {
    /**
     * Built during class initialization, before the static block below sets DEFAULT__MOLTEN_CTX,
     * because static initializers run in textual order.
     */
    public static final ProtoAdapter<FuncParamsX33c175d43655225f> ADAPTER = new SkillParamsAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsX33c175d43655225f.class);
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_FILE_TOKEN = "";
    public static final ByteString DEFAULT__MOLTEN_CTX;
    public static final String DEFAULT_SKILL_ID = "";
    public static final String DEFAULT_SKILL_NAME = "";
    public final String file_token;
    public final String skill_id;
    public final String skill_name;
    public final ByteString _molten_ctx;
    public final MoltenFfiInstanceMsg callback;

    public FuncParamsX33c175d43655225f(String skill_id, String skill_name, String file_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx) {
        // Passing ByteString.EMPTY means an instance made in code carries no unknown fields.
        this(skill_id, skill_name, file_token, callback, _molten_ctx, ByteString.EMPTY);
    }

    /**
     * Values are stored exactly as passed, with no null check, and the DEFAULT_ constants are not
     * applied here.
     */
    public FuncParamsX33c175d43655225f(String skill_id, String skill_name, String file_token, MoltenFfiInstanceMsg callback, ByteString _molten_ctx, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.skill_id = skill_id;
        this.skill_name = skill_name;
        this.file_token = file_token;
        this.callback = callback;
        this._molten_ctx = _molten_ctx;
    }

    @Override
    public FuncParamsSkillBuilder newBuilder() {
        FuncParamsSkillBuilder result = new FuncParamsSkillBuilder();
        result.skillId = this.skill_id;
        result.skillName = this.skill_name;
        result.fileToken = this.file_token;
        result.callback = this.callback;
        // The context bytes go into the builder's extraBytes field, and unknown fields are
        // appended so a rebuilt message keeps them.
        result.extraBytes = this._molten_ctx;
        result.addUnknownFields(unknownFields());
        return result;
    }

    @Override
    public String toString() {
        return FuncParamsX33c175d43655225f.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    static {
        DEFAULT__MOLTEN_CTX = ByteString.EMPTY;
    }
}
