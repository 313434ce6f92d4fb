/*
 * Builds a GetMemoriesResponse page. The items list starts empty and is never checked, while the
 * three paging values, held as strings, are all required.
 */
package app.proto.codec;

import axon.proto.GetMemoriesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetMemoriesResponseBuilder extends Message.Builder<GetMemoriesResponse, GetMemoriesResponseBuilder> {
  public List items;

  public String total;

  public String page;

  public String pageSize;

  public GetMemoriesResponseBuilder() {
    // Because the list is created here, a page with no memories still builds when total, page and
    // pageSize are set, for example total "0", page "1".
    this.items = Internal.newMutableList();
  }

  @Override
  public GetMemoriesResponse build() {
    List items = this.items;
    String total = this.total;
    String page = this.page;
    String pageSize = this.pageSize;
    // Only the paging strings are checked; the contents of items are not inspected.
    if (total == null || page == null || pageSize == null) {
      throw Internal.missingRequiredFields(total, "total", page, "page", pageSize, "page_size");
    }
    return new GetMemoriesResponse(items, total, page, pageSize, buildUnknownFields());
  }
}
