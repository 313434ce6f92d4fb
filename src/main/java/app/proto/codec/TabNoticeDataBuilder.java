/*
 * Assembles one page of TabNoticeData: a has-more flag, a page token and the list of notices.
 */
package app.proto.codec;

import axon.proto.TabNoticeData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TabNoticeDataBuilder extends Message.Builder<TabNoticeData, TabNoticeDataBuilder> {
  public Boolean hasMore;

  public String pageToken;

  public List notices;

  /**
   * notices starts empty and mutable so items can be appended. build() does not check it, so an
   * empty page is allowed.
   */
  public TabNoticeDataBuilder() {
    this.notices = Internal.newMutableList();
  }

  @Override
  public final TabNoticeData build() {
    Boolean hasMore = this.hasMore;
    if (hasMore == null || pageToken == null) {
      throw Internal.missingRequiredFields(hasMore, "has_more",pageToken, "page_token");
    }
    return new TabNoticeData(this.hasMore, this.pageToken, this.notices, super.buildUnknownFields());
  }
}
