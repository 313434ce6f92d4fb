/*
 * Accumulates the fields of a CreateTemplateRequest, including three repeated lists, and builds
 * the request once title, prompt, isPublic and subType are all set.
 */
package app.proto.codec;

import axon.proto.CreateTemplateRequest;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class CreateTemplateRequestBuilder extends Message.Builder<CreateTemplateRequest, CreateTemplateRequestBuilder> {
  public String title;

  public String prompt;

  public List tags;

  public Integer isPublic;

  public String description;

  public List variables;

  public TemplateSubType subType;

  public List shares;

  public String category;

  public Integer sortOrder;

  public String templateId;

  /**
   * The three lists start empty and mutable, so callers can add entries directly and build never
   * receives a null list.
   */
  public CreateTemplateRequestBuilder() {
    tags = Internal.newMutableList();
    variables = Internal.newMutableList();
    shares = Internal.newMutableList();
  }

  /**
   * Only four fields are checked; description, category, sortOrder and templateId may be null, and
   * the lists may be empty.
   */
  @Override
  public final CreateTemplateRequest build() {    if (title == null
        || prompt == null
        || isPublic == null
        || subType == null) {
      throw Internal.missingRequiredFields(title, "title",
          prompt, "prompt", isPublic, "is_public", subType, "sub_type");
    }
    return new CreateTemplateRequest(title, prompt, tags, isPublic, description, variables, subType, shares, category, sortOrder, templateId, buildUnknownFields());
  }
}
