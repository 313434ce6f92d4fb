/*
 * Immutable Wire message for one option: a period string plus an iOS product id, an Android
 * subscription id and an Android base plan id. SkuPlan keeps a list of these. ADAPTER handles
 * encoding, and newBuilder copies the four strings and the unknown-field bytes into a
 * SkuOptionBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.SkuOptionAdapter;
import app.proto.codec.SkuOptionBuilder;

import okio.ByteString;

public final class SkuOption extends Message<SkuOption, SkuOptionBuilder> {

    public static final ProtoAdapter<SkuOption> ADAPTER = new SkuOptionAdapter(FieldEncoding.LENGTH_DELIMITED, SkuOption.class);
    public static final String DEFAULT_PERIOD = "";
    public static final String DEFAULT_IOS_PRODUCT_ID = "";
    public static final String DEFAULT_ANDROID_SUBSCRIPTION_ID = "";
    public static final String DEFAULT_ANDROID_BASE_PLAN_ID = "";
    private static final long serialVersionUID = 0L;
    public final String period;
    public final String ios_product_id;
    public final String android_subscription_id;
    public final String android_base_plan_id;

    public SkuOption(String period, String ios_product_id, String android_subscription_id, String android_base_plan_id) {
        this(period, ios_product_id, android_subscription_id, android_base_plan_id, ByteString.EMPTY);
    }

    /**
     * All four strings are stored without checks, so an option may carry only the iOS id or only
     * the Android pair, with the others null or empty.
     */
    public SkuOption(String period, String ios_product_id, String android_subscription_id, String android_base_plan_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.period = period;
        this.ios_product_id = ios_product_id;
        this.android_subscription_id = android_subscription_id;
        this.android_base_plan_id = android_base_plan_id;
    }

    @Override
    public SkuOptionBuilder newBuilder() {
        SkuOptionBuilder builder = new SkuOptionBuilder();
        builder.period = this.period;
        builder.iosProductId = this.ios_product_id;
        builder.androidSubscriptionId = this.android_subscription_id;
        builder.androidBasePlanId = this.android_base_plan_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // The store ids stay out of the output; only class name and hex hash print.
        return SkuOption.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
