/*
 * Builder for SkuBenefit; build throws unless both icon and text are set.
 */
package app.proto.codec;

import axon.proto.SkuBenefit;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class SkuBenefitBuilder extends Message.Builder<SkuBenefit, SkuBenefitBuilder> {

    public String icon;
    public String text;
    @Override
    public final SkuBenefit build() {
        String str = this.icon;
        // The exception names only the missing fields; for example, a null text with an icon set
        // reports "text".
        if (str == null || this.text == null) {
            throw Internal.missingRequiredFields(str, "icon", this.text, "text");
        }
        return new SkuBenefit(this.icon, this.text, buildUnknownFields());
    }
}
