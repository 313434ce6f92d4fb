/*
 * Builds one page of a flash note task list from its items, a has-more flag and the cursor for the
 * next page.
 */
package app.proto.codec;

import axon.proto.FlashNoteTaskListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class FlashNoteTaskListStateBuilder extends Message.Builder<FlashNoteTaskListState, FlashNoteTaskListStateBuilder> {
   public List items;
   public Boolean hasMore;
   public String nextCursor;

   @Override
   public FlashNoteTaskListState build() {
      Boolean hasMore = this.hasMore;
      // Only hasMore is required; a null nextCursor is allowed, even when hasMore is true.
      if (hasMore != null) {
         return new FlashNoteTaskListState(this.items, this.hasMore, this.nextCursor, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(hasMore, "has_more");
      }
   }

   public FlashNoteTaskListStateBuilder() {
      // Items start as an empty mutable list.
      this.items = Internal.newMutableList();
   }
}
