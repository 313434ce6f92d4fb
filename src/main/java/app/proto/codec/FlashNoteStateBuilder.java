/*
 * Builds one FlashNoteState from a list of items together with the hasMore flag, the nextCursor
 * string and the lastUpdated value.
 */
package app.proto.codec;

import axon.proto.FlashNoteState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/** Builder for FlashNoteState; all fields except items are required. */
public final class FlashNoteStateBuilder extends Message.Builder<FlashNoteState, FlashNoteStateBuilder> {
  public String nextCursor;

  /**
   * Begins empty and mutable, so callers can add items one by one and build never sees a null
   * list.
   */
  public List items = Internal.newMutableList();

  public Long lastUpdated;

  public Boolean hasMore;

  @Override
  public final FlashNoteState build() {
    Boolean hasMore = this.hasMore;
    String nextCursor = this.nextCursor;
    Long lastUpdated = this.lastUpdated;
    // nextCursor must be non-null here regardless of hasMore, so even a caller with no further
    // page has to supply some cursor value.
    if (hasMore != null && nextCursor != null && lastUpdated != null) {
      FlashNoteState state = new FlashNoteState(items, this.hasMore, nextCursor, lastUpdated, buildUnknownFields());
      return state;
    }
    throw Internal.missingRequiredFields(hasMore, "has_more", nextCursor, "next_cursor", lastUpdated, "last_updated");
  }
}
