/*
 * Builds SkillOperationResponse from a required success flag and a required message. success is a
 * boxed Boolean, so false passes and only null fails; an empty message string also passes.
 */
package app.proto.codec;

import axon.proto.SkillOperationResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkillOperationResponseBuilder extends Message.Builder<SkillOperationResponse, SkillOperationResponseBuilder> {
    public String message;
    public Boolean success;

    @Override
    public final SkillOperationResponse build() {
        if (this.success != null && this.message != null) {
            return new SkillOperationResponse(this.success, this.message, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.success, "success", this.message, "message");
    }
}
