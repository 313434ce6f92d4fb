/*
 * Reads and writes GetPlansResponse with Wire. Its ten tagged fields mix nested messages (current
 * plan, order plan, credit, credit source), booleans, 32-bit integers and one string. Tags 2, 5
 * and 10 are written only when non-null, and the rest are written with no check. encodedSize
 * mirrors encode term for term, keeping running sums n, n2 and n3 split at each optional field.
 * decode routes each tag into a builder field before calling build(), and unknown tags are kept
 * and written back after the known fields.
 */
package app.proto.codec;

import axon.proto.Credit;
import axon.proto.CurrentCreditSource;
import axon.proto.CurrentPlan;
import axon.proto.GetPlansResponse;
import axon.proto.OrderPlan;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class GetPlansResponseAdapter extends ProtoAdapter<GetPlansResponse> {
    public GetPlansResponseAdapter(final FieldEncoding fieldEncoding, final Class<GetPlansResponse> clazz) {
        super(fieldEncoding, clazz);
    }
    
    @Override
    public void encode(final ProtoWriter protoWriter, final GetPlansResponse getPlansResponse) throws IOException {
        // current_plan, credit and the scalar fields go straight to encodeWithTag; only tags 2, 5
        // and 10 are guarded by a null check.
        CurrentPlan.ADAPTER.encodeWithTag(protoWriter, 1, getPlansResponse.current_plan);
        if (getPlansResponse.order_plan != null) {
            OrderPlan.ADAPTER.encodeWithTag(protoWriter, 2, getPlansResponse.order_plan);
        }
        // Nested messages are length-prefixed, so Credit's body is sized first and that size
        // becomes its prefix.
        Credit.ADAPTER.encodeWithTag(protoWriter, 3, getPlansResponse.credit);
        // A BOOL is a one-byte varint, so each boolean written here costs 2 bytes including its
        // one-byte tag.
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 4, getPlansResponse.is_subscribed);
        if (getPlansResponse.subscribe_platform != null) {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, getPlansResponse.subscribe_platform);
        }
        // INT32 sign-extends negatives: a checkin_streak_day of -1 takes 1 tag byte + 10 varint
        // bytes = 11, while 7 takes 2.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, getPlansResponse.checkin_streak_day);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 7, getPlansResponse.checkin_claimed_today);
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 8, getPlansResponse.need_checkin_claim);
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 9, getPlansResponse.checkin_reward_today);
        if (getPlansResponse.current_credit_source != null) {
            CurrentCreditSource.ADAPTER.encodeWithTag(protoWriter, 10, getPlansResponse.current_credit_source);
        }
        // Unknown fields are written raw after every known tag.
        protoWriter.writeBytes(getPlansResponse.unknownFields());
    }
    
    @Override
    public int encodedSize(final GetPlansResponse getPlansResponse) {
        // Each optional term is added only under the same null check encode uses, so the size
        // equals the bytes written.
        int n = 0 + CurrentPlan.ADAPTER.encodedSizeWithTag(1, getPlansResponse.current_plan);
        if (getPlansResponse.order_plan != null) {
            n += OrderPlan.ADAPTER.encodedSizeWithTag(2, getPlansResponse.order_plan);
        }
        // Example: a 4-byte credit body adds 1 + 1 + 4 = 6, and is_subscribed adds 2, to whatever
        // n holds.
        int n2 = n + Credit.ADAPTER.encodedSizeWithTag(3, getPlansResponse.credit) + ProtoAdapter.BOOL.encodedSizeWithTag(4, getPlansResponse.is_subscribed);
        if (getPlansResponse.subscribe_platform != null) {
            n2 += ProtoAdapter.STRING.encodedSizeWithTag(5, getPlansResponse.subscribe_platform);
        }
        int n3 = n2 + ProtoAdapter.INT32.encodedSizeWithTag(6, getPlansResponse.checkin_streak_day) + ProtoAdapter.BOOL.encodedSizeWithTag(7, getPlansResponse.checkin_claimed_today) + ProtoAdapter.BOOL.encodedSizeWithTag(8, getPlansResponse.need_checkin_claim) + ProtoAdapter.INT32.encodedSizeWithTag(9, getPlansResponse.checkin_reward_today);
        if (getPlansResponse.current_credit_source != null) {
            n3 += CurrentCreditSource.ADAPTER.encodedSizeWithTag(10, getPlansResponse.current_credit_source);
        }
        // Unknown field bytes count at their stored length because encode writes them verbatim.
        return n3 + getPlansResponse.unknownFields().size();
    }
    
    @Override
    public GetPlansResponse decode(final ProtoReader protoReader) throws IOException {
        final GetPlansResponseBuilder getPlansResponseBuilder = new GetPlansResponseBuilder();
        final long beginMessage = protoReader.beginMessage();
        while (true) {
            final int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            }
            // Each case stores one tag and loops; a repeated tag overwrites the earlier value.
            switch (nextTag) {
                case 1: {
                    // The nested adapter reads the length-delimited body of the plan from this
                    // same reader.
                    getPlansResponseBuilder.currentPlan = CurrentPlan.ADAPTER.decode(protoReader);
                    continue;
                }
                case 2: {
                    getPlansResponseBuilder.orderPlan = OrderPlan.ADAPTER.decode(protoReader);
                    continue;
                }
                case 3: {
                    getPlansResponseBuilder.credit = Credit.ADAPTER.decode(protoReader);
                    continue;
                }
                case 4: {
                    getPlansResponseBuilder.isSubscribed = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                }
                case 5: {
                    getPlansResponseBuilder.planLabel = ProtoAdapter.STRING.decode(protoReader);
                    continue;
                }
                case 6: {
                    getPlansResponseBuilder.checkinStreakDay = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 7: {
                    getPlansResponseBuilder.checkinClaimedToday = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                }
                case 8: {
                    getPlansResponseBuilder.needCheckinClaim = ProtoAdapter.BOOL.decode(protoReader);
                    continue;
                }
                case 9: {
                    getPlansResponseBuilder.checkinRewardToday = ProtoAdapter.INT32.decode(protoReader);
                    continue;
                }
                case 10: {
                    getPlansResponseBuilder.creditSource = CurrentCreditSource.ADAPTER.decode(protoReader);
                    continue;
                }
            }
            // Tags outside 1–10 are read by wire type and kept as unknown fields so they survive
            // re-encoding.
            final FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
            getPlansResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        }
        // The token from beginMessage closes this message's scope on the reader.
        protoReader.endMessage(beginMessage);
        // build() gets whatever tags appeared; absent ones keep the builder's values, and no
        // required check runs in this method.
        return getPlansResponseBuilder.build();
    }

    @Override
    public GetPlansResponse redact(GetPlansResponse value) {
          GetPlansResponseBuilder builder = value.newBuilder();
          // redact drops only the unknown fields; the ten known fields pass through the builder as
          // given.
          builder.clearUnknownFields();
          return builder.build();
    }
}
