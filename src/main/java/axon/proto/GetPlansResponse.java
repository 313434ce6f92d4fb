/*
 * Immutable Wire protobuf message describing plan state: current and ordered plan, credit, a
 * subscription flag and platform, daily check-in fields and the current credit source. The static
 * ADAPTER converts it to and from the wire. The full constructor stores ten values plus unknown
 * fields, and newBuilder hands every value to a GetPlansResponseBuilder. None of the ten fields is
 * a collection, so nested messages are shared by reference rather than copied.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.GetPlansResponseAdapter;
import app.proto.codec.GetPlansResponseBuilder;

import okio.ByteString;

public final class GetPlansResponse extends Message<GetPlansResponse, GetPlansResponseBuilder> {
    public static final ProtoAdapter<GetPlansResponse> ADAPTER;
    public static final String DEFAULT_SUBSCRIBE_PLATFORM = "";
    public static final Boolean DEFAULT_IS_SUBSCRIBED;
    public static final Integer DEFAULT_CHECKIN_STREAK_DAY;
    public static final Boolean DEFAULT_CHECKIN_CLAIMED_TODAY;
    public static final Boolean DEFAULT_NEED_CHECKIN_CLAIM;
    public static final Integer DEFAULT_CHECKIN_REWARD_TODAY;
    private static final long serialVersionUID = 0;
    public final Boolean checkin_claimed_today;
    public final Integer checkin_reward_today;
    public final Integer checkin_streak_day;
    public final Credit credit;
    public final CurrentCreditSource current_credit_source;
    public final CurrentPlan current_plan;
    public final Boolean is_subscribed;
    public final Boolean need_checkin_claim;
    public final OrderPlan order_plan;
    public final String subscribe_platform;

    static {
        // The defaults chain off one another. is_subscribed is FALSE, so claimed-today and
        // need-claim also become FALSE; streak day is 0, so reward-today is 0 too. Each constant
        // must be assigned after the one it reads, or Java rejects the read of an unassigned
        // final.
        ADAPTER = new GetPlansResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetPlansResponse.class);
        DEFAULT_IS_SUBSCRIBED = Boolean.FALSE;
        DEFAULT_CHECKIN_STREAK_DAY = 0;
        DEFAULT_CHECKIN_CLAIMED_TODAY = DEFAULT_IS_SUBSCRIBED;
        DEFAULT_NEED_CHECKIN_CLAIM = DEFAULT_CHECKIN_CLAIMED_TODAY;
        DEFAULT_CHECKIN_REWARD_TODAY = DEFAULT_CHECKIN_STREAK_DAY;
    }

    /**
     * Ten positional arguments, several of the same type (three Booleans, two Integers), so a
     * swapped pair compiles without warning. Keep the order currentPlan, orderPlan, credit,
     * isSubscribed, subscribePlatform, checkinStreakDay, checkinClaimedToday, needCheckinClaim,
     * checkinRewardToday, currentCreditSource.
     */
    public GetPlansResponse(CurrentPlan currentPlan, OrderPlan orderPlan, Credit credit, Boolean isSubscribed, String subscribePlatform, Integer checkinStreakDay, Boolean checkinClaimedToday, Boolean needCheckinClaim, Integer checkinRewardToday, CurrentCreditSource currentCreditSource) {
        this(currentPlan, orderPlan, credit, isSubscribed, subscribePlatform, checkinStreakDay, checkinClaimedToday, needCheckinClaim, checkinRewardToday, currentCreditSource, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        return GetPlansResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetPlansResponse(CurrentPlan current_plan, OrderPlan order_plan, Credit credit, Boolean is_subscribed, String subscribe_platform, Integer checkin_streak_day, Boolean checkin_claimed_today, Boolean need_checkin_claim, Integer checkin_reward_today, CurrentCreditSource current_credit_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.current_plan = current_plan;
        this.order_plan = order_plan;
        this.credit = credit;
        this.is_subscribed = is_subscribed;
        this.subscribe_platform = subscribe_platform;
        this.checkin_streak_day = checkin_streak_day;
        this.checkin_claimed_today = checkin_claimed_today;
        this.need_checkin_claim = need_checkin_claim;
        this.checkin_reward_today = checkin_reward_today;
        this.current_credit_source = current_credit_source;
    }

    @Override
    public GetPlansResponseBuilder newBuilder() {
        GetPlansResponseBuilder builder = new GetPlansResponseBuilder();
        builder.currentPlan = this.current_plan;
        builder.orderPlan = this.order_plan;
        builder.credit = this.credit;
        builder.isSubscribed = this.is_subscribed;
        // The builder stores subscribe_platform under planLabel and, further down,
        // current_credit_source under creditSource.
        builder.planLabel = this.subscribe_platform;
        builder.checkinStreakDay = this.checkin_streak_day;
        builder.checkinClaimedToday = this.checkin_claimed_today;
        builder.needCheckinClaim = this.need_checkin_claim;
        builder.checkinRewardToday = this.checkin_reward_today;
        builder.creditSource = this.current_credit_source;
        // Unknown fields are added last, so a re-encode from this builder keeps tags this class
        // does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
