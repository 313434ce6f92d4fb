/*
 * Collects a template id and its options list and builds a TemplateOptions message; only the id is
 * required.
 */
package app.proto.codec;

import axon.proto.TemplateOptions;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TemplateOptionsBuilder extends Message.Builder<TemplateOptions, TemplateOptionsBuilder> {
  public String templateId;

  /**
   * The list starts empty, so build never has to deal with a missing options list, and an
   * untouched list yields zero options.
   */
  public List options = Internal.newMutableList();

  @Override
  public TemplateOptions build() {
    if (templateId == null) {
      throw Internal.missingRequiredFields(templateId, "template_id");
    }
    return new TemplateOptions(templateId, options, buildUnknownFields());
  }
}
