/*
 * Immutable Wire message with an error code, an error message, a name-conflict flag and a
 * conflicting skill id, plus unknown fields. ADAPTER reads and writes it, and newBuilder copies
 * the values into an AddSkillErrorBuilder2 for changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AddSkillErrorAdapter;
import app.proto.codec.AddSkillErrorBuilder2;

import okio.ByteString;

public final class AddSkillError extends Message<AddSkillError, AddSkillErrorBuilder2> {
    public static final ProtoAdapter<AddSkillError> ADAPTER = new AddSkillErrorAdapter(FieldEncoding.LENGTH_DELIMITED, AddSkillError.class);
    public static final Integer DEFAULT_ERROR_CODE = 0;
    public static final String DEFAULT_ERROR_MESSAGE = "";
    /**
     * Boxed defaults of false and 0; the fields are boxed as well, so each may be null besides
     * these values.
     */
    public static final Boolean DEFAULT_IS_NAME_CONFLICT = false;
    public static final String DEFAULT_CONFLICTING_SKILL_ID = "";
    private static final long serialVersionUID = 0;
    public final String conflicting_skill_id;
    public final String error_message;
    public final Integer error_code;
    public final Boolean is_name_conflict;

    /**
     * Arguments map in order to error_code, error_message, is_name_conflict, conflicting_skill_id;
     * ByteString.EMPTY is added for unknown fields.
     */
    public AddSkillError(Integer num, String str, Boolean bool, String str2) {
        this(num, str, bool, str2, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints class name and hex hash, so error text and ids stay out of the string.
        return AddSkillError.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public AddSkillError(Integer num, String str, Boolean bool, String str2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.error_code = num;
        this.error_message = str;
        this.is_name_conflict = bool;
        this.conflicting_skill_id = str2;
    }

    @Override
    public AddSkillErrorBuilder2 newBuilder() {
        AddSkillErrorBuilder2 addSkillErrorBuilder2 = new AddSkillErrorBuilder2();
        addSkillErrorBuilder2.errorCode = this.error_code;
        addSkillErrorBuilder2.errorMessage = this.error_message;
        addSkillErrorBuilder2.isNameConflict = this.is_name_conflict;
        // conflicting_skill_id is handed to the builder's suggestedName field, while the other
        // three keep matching names.
        addSkillErrorBuilder2.suggestedName = this.conflicting_skill_id;
        // Unknown fields are copied so the builder keeps data this class does not model.
        addSkillErrorBuilder2.addUnknownFields(unknownFields());
        return addSkillErrorBuilder2;
    }
}
