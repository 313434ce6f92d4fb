package app.proto.codec;

import axon.proto.FuncParamsXb4f03ddbc9a84fbd;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TemplateIdParamsBuilder extends Message.Builder<FuncParamsXb4f03ddbc9a84fbd, TemplateIdParamsBuilder> {
  public String templateId;

  public ByteString context;

  public TemplateIdParamsBuilder() {
  }

  /**
   * templateId is required. Only null is rejected, so an empty string passes this check.
   */
  @Override
  public FuncParamsXb4f03ddbc9a84fbd build() {
    if (templateId == null) {
      throw Internal.missingRequiredFields(templateId, "template_id");
    }
    return new FuncParamsXb4f03ddbc9a84fbd(templateId, context, buildUnknownFields());
  }
}
