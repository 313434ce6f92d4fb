/*
 * Collects five lists for GetRecommendResponse and builds it with no required-field check, so an
 * untouched builder passes five empty lists.
 */
package app.proto.codec;

import axon.proto.GetRecommendResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetRecommendResponseBuilder extends Message.Builder<GetRecommendResponse, GetRecommendResponseBuilder> {
  /**
   * Each list starts as an empty mutable list, so callers can add to it without creating one
   * first.
   */
  public List items = Internal.newMutableList();

  public List bannerItems = Internal.newMutableList();

  public List sections = Internal.newMutableList();

  public List extras = Internal.newMutableList();

  public List fallbackItems = Internal.newMutableList();

  @Override
  public GetRecommendResponse build() {
    return new GetRecommendResponse(items, bannerItems, sections, extras, fallbackItems, super.buildUnknownFields());
  }
}
