/*
 * Builds a GetAnyClawProfileActivitiesResponse from a list of items together with nextCursor and
 * hasMore.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileActivitiesResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetAnyClawProfileActivitiesResponseBuilder extends Message.Builder<GetAnyClawProfileActivitiesResponse, GetAnyClawProfileActivitiesResponseBuilder> {
  public String nextCursor;
  
  public Boolean hasMore;
  
  public List items = Internal.newMutableList();
  
  @Override
  public final GetAnyClawProfileActivitiesResponse build() {
    // A hasMore of false still counts as set. nextCursor must be non-null, though an empty string
    // passes.
    if (this.nextCursor == null || this.hasMore == null)
      throw Internal.missingRequiredFields(this.nextCursor, "next_cursor", this.hasMore, "has_more"); 
    // items goes first in the constructor, ahead of the two scalar fields, unlike the field order
    // above.
    return new GetAnyClawProfileActivitiesResponse(this.items, this.nextCursor, this.hasMore, buildUnknownFields());
  }
}
