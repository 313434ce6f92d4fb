/*
 * Gathers the items state and the closed flag for a SkillListResult, and refuses to build while
 * either one is null.
 */
package app.proto.codec;

import axon.proto.SkillListResult;
import axon.proto.SkillListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkillListResultBuilder extends Message.Builder<SkillListResult, SkillListResultBuilder> {
  public Boolean isClosed;

  public SkillListState items;

  @Override
  public final SkillListResult build() {
    SkillListState skillListState = this.items;
    if (skillListState == null || this.isClosed == null) {
      // isClosed is a boxed Boolean, so a flag that was never set is null rather than false, and
      // it fails here. The exception names every field still missing.
      throw Internal.missingRequiredFields(skillListState, "items", this.isClosed, "is_closed");
    }
    return new SkillListResult(this.items, this.isClosed, buildUnknownFields());
  }
}
