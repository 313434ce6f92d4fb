/*
 * Collects the fields of an AddSkillError with Wire's builder and creates the message in build,
 * but only once its three required fields are set; suggestedName may stay null.
 */
package app.proto.codec;

import axon.proto.AddSkillError;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AddSkillErrorBuilder2 extends Message.Builder<AddSkillError, AddSkillErrorBuilder2> {

    public Integer errorCode;

    public String errorMessage;

    public Boolean isNameConflict;

    public String suggestedName;

    public AddSkillErrorBuilder2() {
        super();
    }

    @Override
    public AddSkillError build() {
        // The fields are boxed, so an errorCode of 0 or an isNameConflict of false counts as set
        // and only null fails. The thrown exception names each field that is missing.
        if (this.errorCode == null || this.errorMessage == null || this.isNameConflict == null) {
            throw Internal.missingRequiredFields(this.errorCode, "error_code", this.errorMessage, "error_message", this.isNameConflict, "is_name_conflict");
        }
        return new AddSkillError(
            this.errorCode,
            this.errorMessage,
            this.isNameConflict,
            this.suggestedName,
            this.buildUnknownFields()
        );
    }
}
