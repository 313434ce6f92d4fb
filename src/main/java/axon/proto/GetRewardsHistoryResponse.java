/*
 * Immutable Wire protobuf message for a list of RewardInfo entries with has_more and next_cursor.
 * ADAPTER encodes and decodes it, and the full constructor stores the scalars and freezes the
 * list. newBuilder returns a RewardsHistoryResponseBuilder holding the same data and unknown
 * fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetRewardsHistoryResponseAdapter;
import app.proto.codec.RewardsHistoryResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetRewardsHistoryResponse extends Message<GetRewardsHistoryResponse, RewardsHistoryResponseBuilder> {
    public static final ProtoAdapter<GetRewardsHistoryResponse> ADAPTER;
    public static final Boolean DEFAULT_HAS_MORE;
    public static final String DEFAULT_NEXT_CURSOR = "";
    private static final long serialVersionUID = 0;
    public final Boolean has_more;
    public final String next_cursor;
    public final List<RewardInfo> rewards;

    static {
        ADAPTER = new GetRewardsHistoryResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetRewardsHistoryResponse.class);
        DEFAULT_HAS_MORE = Boolean.FALSE;
    }

    /**
     * Convenience constructor; it passes ByteString.EMPTY because a locally built message has no
     * unknown fields to carry.
     */
    public GetRewardsHistoryResponse(Boolean hasMore, String nextCursor, List<RewardInfo> rewards) {
        this(hasMore, nextCursor, rewards, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Only the class name and hash appear, never the reward entries.
        return GetRewardsHistoryResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetRewardsHistoryResponse(Boolean has_more, String next_cursor, List<RewardInfo> rewards, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
        // A frozen copy of the caller's list, independent of it from here on.
        this.rewards = Internal.immutableCopyOf("rewards", rewards);
    }

    @Override
    public RewardsHistoryResponseBuilder newBuilder() {
        RewardsHistoryResponseBuilder builder = new RewardsHistoryResponseBuilder();
        builder.hasMore = this.has_more;
        builder.nextCursor = this.next_cursor;
        // Unlike the invoice and referral builders, this one keeps the name rewards for the list;
        // it still gets a fresh mutable copy.
        builder.rewards = Internal.copyOf("rewards", this.rewards);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
