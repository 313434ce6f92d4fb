/*
 * Immutable Wire protobuf message for a list of ReferralInfo entries, with a has_more flag and a
 * next_cursor string. The static ADAPTER does the wire conversion, and the full constructor
 * freezes the list. newBuilder copies the values and the unknown fields into a
 * GetReferralHistoryResponseBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetReferralHistoryResponseAdapter;
import app.proto.codec.GetReferralHistoryResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetReferralHistoryResponse extends Message<GetReferralHistoryResponse, GetReferralHistoryResponseBuilder> {
    public static final ProtoAdapter<GetReferralHistoryResponse> ADAPTER;
    public static final Boolean DEFAULT_HAS_MORE;
    public static final String DEFAULT_NEXT_CURSOR = "";
    private static final long serialVersionUID = 0;
    public final Boolean has_more;
    public final String next_cursor;
    public final List<ReferralInfo> referred_users;

    static {
        ADAPTER = new GetReferralHistoryResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetReferralHistoryResponse.class);
        DEFAULT_HAS_MORE = Boolean.FALSE;
    }

    /**
     * Argument order is hasMore, nextCursor, referredUsers; the camelCase names map to has_more,
     * next_cursor and referred_users.
     */
    public GetReferralHistoryResponse(Boolean hasMore, String nextCursor, List<ReferralInfo> referredUsers) {
        this(hasMore, nextCursor, referredUsers, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // toString leaves out field values, so referral data does not appear in its output.
        return GetReferralHistoryResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetReferralHistoryResponse(Boolean has_more, String next_cursor, List<ReferralInfo> referred_users, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_more = has_more;
        this.next_cursor = next_cursor;
        // The referred users list is frozen here, so later changes to the caller's list do not
        // show through.
        this.referred_users = Internal.immutableCopyOf("referred_users", referred_users);
    }

    @Override
    public GetReferralHistoryResponseBuilder newBuilder() {
        GetReferralHistoryResponseBuilder builder = new GetReferralHistoryResponseBuilder();
        builder.hasMore = this.has_more;
        builder.nextCursor = this.next_cursor;
        // referred_users becomes the builder's items, as a new mutable copy.
        builder.items = Internal.copyOf("referred_users", this.referred_users);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
