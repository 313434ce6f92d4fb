/*
 * Builds one page of gateway messages: delivered and pending message lists, plus a numeric next
 * cursor and a has-more flag, the last two required.
 */
package app.proto.codec;

import axon.proto.ListGatewayMessagesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ListGatewayMessagesResponseBuilder extends Message.Builder<ListGatewayMessagesResponse, ListGatewayMessagesResponseBuilder> {
  public List messages;

  public List pendingMessages;

  public Long nextCursor;

  public Boolean hasMore;

  public ListGatewayMessagesResponseBuilder() {
    // Both lists start empty and mutable, so either may be filled or left empty before build.
    messages = Internal.newMutableList();
    pendingMessages = Internal.newMutableList();
  }

  @Override
  public ListGatewayMessagesResponse build() {
    if (nextCursor == null || hasMore == null) {
      throw Internal.missingRequiredFields(nextCursor, "next_cursor", hasMore, "has_more");
    }
    return new ListGatewayMessagesResponse(messages, pendingMessages, nextCursor, hasMore, super.buildUnknownFields());
  }
}
