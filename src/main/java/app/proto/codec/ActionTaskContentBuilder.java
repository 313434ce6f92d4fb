/*
 * Holds ActionTaskContent fields in public fields and turns them into the message on build(),
 * adding the unknown fields the base builder has gathered.
 */
package app.proto.codec;

import axon.proto.ActionTaskContent;
import axon.proto.ActionTaskType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ActionTaskContentBuilder extends Message.Builder<ActionTaskContent, ActionTaskContentBuilder> {
  public ActionTaskType task_type;

  public String label;

  public String description;

  @Override
  public ActionTaskContent build() {
    // Only description may be left null; a null task_type or label makes build() throw.
    if (task_type == null
        || label == null) {
      throw Internal.missingRequiredFields(task_type,
          "task_type",
          label,
          "label");
    }
    return new ActionTaskContent(task_type, label, description, super.buildUnknownFields());
  }
}
