/*
 * Collects a page of referral history, made of a hasMore flag, a next cursor and ReferralInfo
 * items, and passes them to GetReferralHistoryResponse in build without checks.
 */
package app.proto.codec;

import axon.proto.GetReferralHistoryResponse;
import axon.proto.ReferralInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/**
 * Builder for {@link GetReferralHistoryResponse}.
 */
public final class GetReferralHistoryResponseBuilder extends Message.Builder<GetReferralHistoryResponse, GetReferralHistoryResponseBuilder> {
  public Boolean hasMore;

  public String nextCursor;

  /**
   * Initialised to an empty mutable list, so items can be added at once. An untouched builder
   * produces an empty list, not null.
   */
  public List<ReferralInfo> items = Internal.newMutableList();

  @Override
  public GetReferralHistoryResponse build() {
    return new GetReferralHistoryResponse(hasMore, nextCursor, items, buildUnknownFields());
  }
}
