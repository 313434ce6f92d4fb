/*
 * Builds a PageInfo from four strings, all of them required: page_token, page_id, title and
 * page_url.
 */
package app.proto.codec;

import axon.proto.PageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class PageInfoBuilder2 extends Message.Builder<PageInfo, PageInfoBuilder2> {
  public String pageToken;

  public String pageId;

  public String title;

  public String pageUrl;

  @Override
  public PageInfo build() {
    String pageToken = this.pageToken;
    String pageId = this.pageId;
    String title = this.title;
    String pageUrl = this.pageUrl;
    // An empty string counts as set; only null fields are reported, all together in one exception.
    if (pageToken == null || pageId == null || title == null || pageUrl == null) {
      throw Internal.missingRequiredFields(pageToken, "page_token", pageId, "page_id", title, "title", pageUrl, "page_url");
    }
    return new PageInfo(pageToken, pageId, title, pageUrl, super.buildUnknownFields());
  }
}
