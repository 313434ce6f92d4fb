/*
 * Collects a required template id and optional context; build() throws an exception naming
 * template_id while the id is null, and otherwise creates the message with any collected unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.TemplateIdParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateIdParamsBuilder extends Message.Builder<TemplateIdParams, TemplateIdParamsBuilder> {
  public String templateId;

  public ByteString context;

  public TemplateIdParamsBuilder() {
  }

  @Override
  public TemplateIdParams build() {
    if (templateId == null) {
      throw Internal.missingRequiredFields(templateId, "template_id");
    }
    return new TemplateIdParams(templateId, context, buildUnknownFields());
  }
}
