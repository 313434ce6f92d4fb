/*
 * Builds a FuncParamsXa88fb38276c6db76 from skillId and skillName, both required, plus an optional
 * moltenCtx.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa88fb38276c6db76;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SkillParamsBuilder extends Message.Builder<FuncParamsXa88fb38276c6db76, SkillParamsBuilder> {
    public String skillId;
    public String skillName;
    public ByteString moltenCtx;

    @Override
    public final FuncParamsXa88fb38276c6db76 build() {
        String skillIdVal = this.skillId;
        String skillNameVal = this.skillName;
        // Checking both at once lets the exception report every missing name, for example skill_id
        // and skill_name together on an empty builder.
        if (skillIdVal == null || skillNameVal == null) {
            throw Internal.missingRequiredFields(skillIdVal, "skill_id", skillNameVal, "skill_name");
        }
        return new FuncParamsXa88fb38276c6db76(this.skillId, this.skillName, moltenCtx, buildUnknownFields());
    }
}
