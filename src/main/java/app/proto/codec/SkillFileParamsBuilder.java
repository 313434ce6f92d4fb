/*
 * Builds a FuncParamsSkillFile from fields set on the builder, requiring skillId and fileToken.
 */
package app.proto.codec;

import axon.proto.FuncParamsSkillFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SkillFileParamsBuilder extends Message.Builder<FuncParamsSkillFile, SkillFileParamsBuilder> {
    public String skillId;
    public String fileToken;
    public String label;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsSkillFile build() {
        String skillIdVal = this.skillId;
        String fileTokenVal = this.fileToken;
        // label is left out of this check, so a null label passes straight into the message along
        // with a null moltenCtx. A missing skill_id and file_token are reported together.
        if (skillIdVal == null || fileTokenVal == null) {
            throw Internal.missingRequiredFields(skillIdVal, "skill_id", fileTokenVal, "file_token");
        }
        return new FuncParamsSkillFile(this.skillId, this.fileToken, this.label, moltenCtx, buildUnknownFields());
    }
}
