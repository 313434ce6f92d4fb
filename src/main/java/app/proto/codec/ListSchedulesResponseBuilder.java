/*
 * Builds a page of schedules together with a paging cursor and a has-more flag.
 */
package app.proto.codec;

import axon.proto.ListSchedulesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ListSchedulesResponseBuilder extends Message.Builder<ListSchedulesResponse, ListSchedulesResponseBuilder> {
   public List schedules;
   public String cursor;
   public Boolean hasMore;

   @Override
   public ListSchedulesResponse build() {
      Boolean hasMore = this.hasMore;
      // hasMore is the only required field; an empty schedules list and a null cursor both pass.
      if (hasMore != null) {
         return new ListSchedulesResponse(this.schedules, this.cursor, this.hasMore, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(hasMore, "has_more");
      }
   }

   public ListSchedulesResponseBuilder() {
      // Schedules start as an empty mutable list.
      this.schedules = Internal.newMutableList();
   }
}
