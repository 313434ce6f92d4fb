/*
 * Immutable Wire message with three Long credit amounts, a daily bonus, a monthly base and a
 * monthly event bonus, each defaulting to 0L. SkuPlan holds one of these; ADAPTER encodes it and
 * newBuilder copies the three values and unknown-field bytes into a SkuCreditsBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkuCreditsAdapter;
import app.proto.codec.SkuCreditsBuilder;

import okio.ByteString;

public final class SkuCredits extends Message<SkuCredits, SkuCreditsBuilder> {

    public static final ProtoAdapter<SkuCredits> ADAPTER = new SkuCreditsAdapter(FieldEncoding.LENGTH_DELIMITED, SkuCredits.class);
    public static final Long DEFAULT_DAILY_BONUS = 0L;
    /**
     * Chained from DEFAULT_DAILY_BONUS, and the next constant from this one, so all three are 0L;
     * this relies on declaration order, since a static declared later would still be null here.
     */
    public static final Long DEFAULT_MONTHLY_BASE = SkuCredits.DEFAULT_DAILY_BONUS;
    public static final Long DEFAULT_MONTHLY_EVENT_BONUS = SkuCredits.DEFAULT_MONTHLY_BASE;
    private static final long serialVersionUID = 0L;
    public final Long daily_bonus;
    public final Long monthly_base;
    public final Long monthly_event_bonus;

    public SkuCredits(Long daily_bonus, Long monthly_base, Long monthly_event_bonus) {
        this(daily_bonus, monthly_base, monthly_event_bonus, ByteString.EMPTY);
    }

    /**
     * Amounts are stored unchecked: null, negative or any other Long is kept as passed.
     */
    public SkuCredits(Long daily_bonus, Long monthly_base, Long monthly_event_bonus, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.daily_bonus = daily_bonus;
        this.monthly_base = monthly_base;
        this.monthly_event_bonus = monthly_event_bonus;
    }

    @Override
    public SkuCreditsBuilder newBuilder() {
        SkuCreditsBuilder builder = new SkuCreditsBuilder();
        builder.dailyBonus = this.daily_bonus;
        builder.monthlyBase = this.monthly_base;
        builder.monthlyEventBonus = this.monthly_event_bonus;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SkuCredits.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
