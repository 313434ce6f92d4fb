/*
 * Assembles a RecommendTemplate from a template id and an optional embedded Template.
 */
package app.proto.codec;

import axon.proto.RecommendTemplate;
import axon.proto.Template;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RecommendTemplateBuilder extends Message.Builder<RecommendTemplate, RecommendTemplateBuilder> {
  public String templateId;

  public Template template;

  @Override
  public final RecommendTemplate build() {
    String templateId = this.templateId;
    // template may remain null and is passed on as it is, and an empty id still passes this check.
    if (templateId == null) {
      throw Internal.missingRequiredFields(templateId, "template_id");
    }
    return new RecommendTemplate(this.templateId, this.template, super.buildUnknownFields());
  }
}
