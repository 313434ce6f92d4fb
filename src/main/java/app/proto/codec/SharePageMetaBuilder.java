/*
 * Collects twelve page metadata values, ten strings and two Integers, and turns them into a
 * SharePageMeta only when every one of them is set.
 */
package app.proto.codec;

import axon.proto.SharePageMeta;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SharePageMetaBuilder extends Message.Builder<SharePageMeta, SharePageMetaBuilder> {
  public String pageId;

  public String pageToken;

  public String creatorId;

  public String ownerId;

  public String editorId;

  public Integer status;

  public String title;

  public String source;

  public String parentId;

  public String parentObjType;

  public Integer subType;

  public String tenantId;

  @Override
  public SharePageMeta build() {
    // Every field is required and none is optional, so even an empty title must be set as an empty
    // string rather than left null. When several are missing, such as creatorId and tenantId, the
    // exception lists creator_id and tenant_id in field order.
    if (pageId == null
        || pageToken == null
        || creatorId == null
        || ownerId == null
        || editorId == null
        || status == null
        || title == null
        || source == null
        || parentId == null
        || parentObjType == null
        || subType == null
        || tenantId == null) {
      throw Internal.missingRequiredFields(pageId, "page_id",
          pageToken, "page_token",
          creatorId, "creator_id",
          ownerId, "owner_id",
          editorId, "editor_id",
          status, "status",
          title, "title",
          source, "source",
          parentId, "parent_id",
          parentObjType, "parent_obj_type",
          subType, "sub_type",
          tenantId, "tenant_id");
    }
    return new SharePageMeta(pageId, pageToken, creatorId, ownerId, editorId, status, title, source, parentId, parentObjType, subType, tenantId, buildUnknownFields());
  }
}
