/*
 * Builds a PageMeta once all five of its fields are set.
 */
package app.proto.codec;

import axon.proto.PageMeta;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PageMetaBuilder extends Message.Builder<PageMeta, PageMetaBuilder> {
  public String pageId;
  
  public String pageToken;
  
  public String title;
  
  public Integer subType;
  
  public String creatorName;
  
  @Override
  public final PageMeta build() {
    // Every field is required. subType is a boxed Integer, so 0 is accepted while null throws. An
    // unset pageId and creatorName would be reported as page_id and creator_name.
    if (this.pageId == null || this.pageToken == null || this.title == null || this.subType == null || this.creatorName == null)
      throw Internal.missingRequiredFields(this.pageId, "page_id", this.pageToken, "page_token", this.title, "title", this.subType, "sub_type", this.creatorName, "creator_name"); 
    return new PageMeta(this.pageId, this.pageToken, this.title, this.subType, this.creatorName, buildUnknownFields());
  }
}
