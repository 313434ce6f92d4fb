/*
 * Immutable Wire message holding an icon string and a text string, listed under SkuPlan.benefits.
 * ADAPTER encodes and decodes it, and newBuilder copies both strings with the unknown-field bytes
 * into a SkuBenefitBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkuBenefitAdapter;
import app.proto.codec.SkuBenefitBuilder;

import okio.ByteString;

public final class SkuBenefit extends Message<SkuBenefit, SkuBenefitBuilder> {

    public static final ProtoAdapter<SkuBenefit> ADAPTER = new SkuBenefitAdapter(FieldEncoding.LENGTH_DELIMITED, SkuBenefit.class);
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0L;
    public final String icon;
    public final String text;

    public SkuBenefit(String icon, String text) {
        this(icon, text, ByteString.EMPTY);
    }

    /**
     * Neither string is checked or defaulted, so a missing icon stays null here, not the empty
     * DEFAULT_ICON.
     */
    public SkuBenefit(String icon, String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.icon = icon;
        this.text = text;
    }

    @Override
    public SkuBenefitBuilder newBuilder() {
        SkuBenefitBuilder builder = new SkuBenefitBuilder();
        builder.icon = this.icon;
        builder.text = this.text;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints class name and hex hash, not icon or text.
        return SkuBenefit.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
