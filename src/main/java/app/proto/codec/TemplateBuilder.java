/*
 * Collects the fields of a Template message, with four list fields that start empty and scalar
 * fields that start null. build refuses to create the message while any of twelve scalar fields is
 * null. The remaining fields are passed through as they are.
 */
package app.proto.codec;

import axon.proto.Template;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TemplateBuilder extends Message.Builder<Template, TemplateBuilder> {
  /**
   * Each of the four list fields starts as an empty mutable list, so items can be appended without
   * a null check.
   */
  public List attachments = Internal.newMutableList();

  public String previewToken;

  public Long createdAt;

  public String coverToken;

  public List previewAssetTokens = Internal.newMutableList();

  public Long favoriteCount;

  public String id;

  public Integer isPinned;

  public Integer isPublic;

  public List categories = Internal.newMutableList();

  public String prompt;

  public Integer status;

  public TemplateSubType subType;

  public List plan = Internal.newMutableList();

  public String tag;

  public String title;

  public Long updatedAt;

  public Long usageCount;

  public String userId;

  @Override
  public final Template build() {
    // previewToken and tag are also left out of the check below, so they may be null as well.
    String id = this.id;
    // Twelve fields are required. coverToken, cover_url, thumbnail_url and the four lists are
    // optional and may stay null or empty.
    if (id == null || this.title == null || this.prompt == null || this.isPublic == null || this.createdAt == null || this.updatedAt == null || this.userId == null || this.favoriteCount == null || this.status == null || this.subType == null || this.usageCount == null || this.isPinned == null) {
      // The arguments alternate value and proto field name, so the exception names every required
      // field that is still null.
      throw Internal.missingRequiredFields(id, "id", this.title, "title", this.prompt, "prompt", this.isPublic, "is_public", this.createdAt, "created_at", this.updatedAt, "updated_at", this.userId, "user_id", this.favoriteCount, "favorite_count", this.status, "status", this.subType, "sub_type", this.usageCount, "usage_count", this.isPinned, "is_pinned");
    }
    // The constructor takes its arguments in an order unlike the field order above, for example
    // plan comes fourth and coverToken sixth. A new field has to go into the matching constructor
    // slot.
    return new Template(this.id, this.title, this.prompt, this.plan, this.isPublic, this.coverToken, this.attachments, this.createdAt, this.updatedAt, this.userId, this.favoriteCount, this.status, this.subType, this.usageCount, this.isPinned, this.categories, this.previewToken, this.tag, this.previewAssetTokens, buildUnknownFields());
  }
}
