/*
 * Converts GetRewardsHistoryResponse messages to and from wire bytes: a has-more flag in tag 1, a
 * next-cursor string in tag 2, and repeated RewardInfo entries in tag 3. decode fills a
 * RewardsHistoryResponseBuilder, adding one reward per tag 3 field, and builds the message when
 * input ends. encode writes the fields in tag order and then the unknown bytes, encodedSize must
 * total exactly the same, and redact removes unknown fields.
 */
package app.proto.codec;

import axon.proto.GetRewardsHistoryResponse;
import axon.proto.RewardInfo;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

/**
 * Wire adapter for {@link GetRewardsHistoryResponse} messages.
 */
public final class GetRewardsHistoryResponseAdapter extends ProtoAdapter {
    public GetRewardsHistoryResponseAdapter(FieldEncoding fieldEncoding, Class cls) {
        super(fieldEncoding, cls);
    }

    @Override
    public final Object decode(ProtoReader reader) throws IOException {
        RewardsHistoryResponseBuilder rewardsHistoryResponseBuilder = new RewardsHistoryResponseBuilder();
        long beginMessage = reader.beginMessage();
        while (true) {
            int nextTag = reader.nextTag();
            if (nextTag != -1) {
                // A boolean with tag 1 has key (1 << 3) | 0 = 8, so true arrives as the bytes 8
                // and 1.
                if (nextTag == 1) {
                    rewardsHistoryResponseBuilder.hasMore = BOOL.decode(reader);
                } else if (nextTag != 2) {
                    // Any tag other than 1, 2 and 3 is kept with its wire encoding as an unknown
                    // field.
                    if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                        rewardsHistoryResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        // Rewards accumulate in input order; five tag 3 fields give five list
                        // entries.
                        rewardsHistoryResponseBuilder.rewards.add(RewardInfo.ADAPTER.decode(reader));
                    }
                } else {
                    // Tag 2 holds the cursor string; a later tag 2 replaces an earlier one.
                    rewardsHistoryResponseBuilder.nextCursor = STRING.decode(reader);
                }
            } else {
                reader.endMessage(beginMessage);
                return rewardsHistoryResponseBuilder.build();
            }
        }
    }

    @Override
    public final void encode(ProtoWriter writer, Object value) throws IOException {
        GetRewardsHistoryResponse value2 = (GetRewardsHistoryResponse) value;
        BOOL.encodeWithTag(writer, 1, value2.has_more);
        STRING.encodeWithTag(writer, 2, value2.next_cursor);
        // Each reward is written as its own tag 3 field, which matches the one-at-a-time append in
        // decode.
        RewardInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value2.rewards);
        writer.writeBytes(value2.unknownFields());
    }

    @Override
    public final int encodedSize(Object value) {
        GetRewardsHistoryResponse value2 = (GetRewardsHistoryResponse) value;
        // The three terms are summed in reverse order, which gives the same total as encode's
        // write order.
        int encodedSizeWithTag = RewardInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value2.rewards) + STRING.encodedSizeWithTag(2, value2.next_cursor) + BOOL.encodedSizeWithTag(1, value2.has_more);
        return value2.unknownFields().size() + encodedSizeWithTag;
    }

    @Override
    public Object redact(Object value) {
          // Rewards, cursor and flag stay, and the unknown bytes are cleared.
          RewardsHistoryResponseBuilder builder = ((GetRewardsHistoryResponse) value).newBuilder();
          builder.clearUnknownFields();
          return builder.build();
    }
}
