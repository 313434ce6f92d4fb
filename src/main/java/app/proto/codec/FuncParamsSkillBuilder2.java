/*
 * Assembles a SkillParams from its skill and an optional moltenCtx, together with any unknown
 * fields collected.
 */
package app.proto.codec;

import axon.proto.SkillParams;
import axon.proto.Skill;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsSkillBuilder2 extends Message.Builder<SkillParams, FuncParamsSkillBuilder2>
{
    public Skill skill;
    public ByteString moltenCtx;

    @Override
    public final SkillParams build() {
        // A null skill fails the build with Wire's missing-required-fields error.
        if (this.skill == null) {
            throw Internal.missingRequiredFields(this.skill, "skill");
        }
        return new SkillParams(this.skill, this.moltenCtx, this.buildUnknownFields());
    }
}
