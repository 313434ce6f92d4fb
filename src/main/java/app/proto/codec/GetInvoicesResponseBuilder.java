/*
 * Builds one page of a GetInvoicesResponse from a has-more flag, a next cursor and the list of
 * items.
 */
package app.proto.codec;

import axon.proto.GetInvoicesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetInvoicesResponseBuilder extends Message.Builder<GetInvoicesResponse, GetInvoicesResponseBuilder> {
  public Boolean hasMore;

  public String nextCursor;

  public List items;

  /**
   * items starts empty and mutable; only hasMore and nextCursor are checked, so a page with no
   * items still builds.
   */
  public GetInvoicesResponseBuilder() {
    items = Internal.newMutableList();
  }

  @Override
  public final GetInvoicesResponse build() {    if (hasMore == null
        || nextCursor == null) {
      throw Internal.missingRequiredFields(hasMore, "has_more",
          nextCursor, "next_cursor");
    }
    return new GetInvoicesResponse(hasMore, nextCursor, items, buildUnknownFields());
  }
}
