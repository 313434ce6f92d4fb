/*
 * Builds SkillContent, requiring skill_id, skill_name and main_content; references starts as an
 * empty mutable list and is passed on as it is.
 */
package app.proto.codec;

import axon.proto.SkillContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SkillContentBuilder extends Message.Builder<SkillContent, SkillContentBuilder> {
  public String skillId;

  public String skillName;

  public List references = Internal.newMutableList();

  public String mainContent;

  @Override
  public SkillContent build() {
    String skillId = this.skillId;
    String skillName = this.skillName;
    String mainContent = this.mainContent;
    // references is never checked, so a skill with no references builds without error.
    if (skillId == null || skillName == null || mainContent == null) {
      throw Internal.missingRequiredFields(skillId, "skill_id", skillName, "skill_name", mainContent, "main_content");
    }
    return new SkillContent(skillId, skillName, references, mainContent, super.buildUnknownFields());
  }
}
