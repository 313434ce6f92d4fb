/*
 * Builds FuncReturnSkill from a required Skill and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkill;
import axon.proto.Skill;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnSkillBuilder extends Message.Builder<FuncReturnSkill, FuncReturnSkillBuilder> {
   public ByteString moltenCtx;
   public Skill skill;

   @Override
   public final FuncReturnSkill build() {
      if (this.skill != null) {
         return new FuncReturnSkill(this.skill, this.moltenCtx, this.buildUnknownFields());
      } else {
         // The error names the missing field ret even though this builder keeps the value in
         // skill.
         throw Internal.missingRequiredFields(this.skill, "ret");
      }
   }
}
