/*
 * Builds a GetRewardsHistoryResponse from a page of rewards and its paging state; rewards starts
 * as an empty mutable list.
 */
package app.proto.codec;

import axon.proto.GetRewardsHistoryResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class RewardsHistoryResponseBuilder extends Message.Builder<GetRewardsHistoryResponse, RewardsHistoryResponseBuilder> {

    public List rewards = Internal.newMutableList();

    public Boolean hasMore;

    public String nextCursor;

    public RewardsHistoryResponseBuilder() {
        super();
    }

    @Override
    public GetRewardsHistoryResponse build() {
        if (this.hasMore == null || this.nextCursor == null) {
            throw Internal.missingRequiredFields(this.hasMore, "has_more", this.nextCursor, "next_cursor");
        }
        // The constructor takes hasMore and nextCursor before rewards, which differs from the
        // order the fields are declared in, so keep this argument order when editing.
        return new GetRewardsHistoryResponse(
            this.hasMore,
            this.nextCursor,
            this.rewards,
            this.buildUnknownFields()
        );
    }
}
