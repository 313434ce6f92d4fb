/*
 * Builds one page of a tag list: items, a has-more flag and the next cursor. Both the flag and the
 * cursor must be set even when there are no items.
 */
package app.proto.codec;

import axon.proto.GetUserTagListResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetUserTagListResponseBuilder extends Message.Builder<GetUserTagListResponse, GetUserTagListResponseBuilder> {
  public List items;

  public Boolean hasMore;

  public String nextCursor;

  public GetUserTagListResponseBuilder() {
    // Starts empty and is not checked by build.
    items = Internal.newMutableList();
  }

  @Override
  public GetUserTagListResponse build() {
    if (hasMore == null || nextCursor == null) {
      throw Internal.missingRequiredFields(hasMore, "has_more", nextCursor, "next_cursor");
    }
    return new GetUserTagListResponse(items, hasMore, nextCursor, super.buildUnknownFields());
  }
}
