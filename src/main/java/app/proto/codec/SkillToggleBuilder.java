/*
 * Builder for SkillToggle. It holds a skill id, an enabled flag, a callback message and optional
 * context, and build requires the first three.
 */
package app.proto.codec;

import axon.proto.SkillToggle;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SkillToggleBuilder extends Message.Builder<SkillToggle, SkillToggleBuilder> {
  public ByteString context;

  public String skillId;

  /**
   * Boxed Boolean, so false counts as set and only null is missing.
   */
  public Boolean enabled;

  public MoltenFfiInstanceMsg callback;

  @Override
  public SkillToggle build() {
    String str = this.skillId;
    // Each null among skill_id, enabled and callback is named in the thrown missingRequiredFields
    // error.
    if (str == null || this.enabled == null || this.callback == null) {
      throw Internal.missingRequiredFields(str, "skill_id", this.enabled, "enabled", this.callback, "callback");
    }
    return new SkillToggle(this.skillId, this.enabled, this.callback, this.context, buildUnknownFields());
  }
}
