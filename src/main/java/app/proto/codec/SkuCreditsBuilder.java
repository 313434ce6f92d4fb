/*
 * Collects the three int64 credit values of a SkuCredits message and builds it, together with any
 * unknown fields gathered during decoding.
 */
package app.proto.codec;

import axon.proto.SkuCredits;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkuCreditsBuilder extends Message.Builder<SkuCredits, SkuCreditsBuilder> {
    public Long dailyBonus;
    public Long monthlyBase;
    public Long monthlyEventBonus;

    @Override // com.squareup.wire.Message.Builder
    public final SkuCredits build() {
        Long daily = this.dailyBonus;
        // All three values are required. If any is null, one exception lists the name of each
        // missing field, and no SkuCredits is built.
        if (daily == null || this.monthlyBase == null || this.monthlyEventBonus == null) {
            throw Internal.missingRequiredFields(daily, "daily_bonus", this.monthlyBase, "monthly_base", this.monthlyEventBonus, "monthly_event_bonus");
        }
        return new SkuCredits(this.dailyBonus, this.monthlyBase, this.monthlyEventBonus, buildUnknownFields());
    }
}
