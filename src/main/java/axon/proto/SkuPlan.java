/*
 * Immutable Wire message for one plan: an Integer plan type, a name and group, a list of SkuOption
 * entries, one SkuCredits and a list of SkuBenefit entries, so it nests the other three Sku
 * messages. ADAPTER encodes it, and newBuilder copies everything, lists included, into a
 * SkuPlanBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.SkuPlanAdapter;
import app.proto.codec.SkuPlanBuilder;

import java.util.List;

import okio.ByteString;

public final class SkuPlan extends Message<SkuPlan, SkuPlanBuilder> {

    public static final ProtoAdapter<SkuPlan> ADAPTER = new SkuPlanAdapter(FieldEncoding.LENGTH_DELIMITED, SkuPlan.class);
    public static final Integer DEFAULT_PLAN_TYPE = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_GROUP = "";
    private static final long serialVersionUID = 0L;
    public final Integer plan_type;
    public final String name;
    public final String group;
    public final List<SkuOption> options;
    public final SkuCredits credits;
    public final List<SkuBenefit> benefits;

    public SkuPlan(Integer plan_type, String name, String group, List<SkuOption> options, SkuCredits credits, List<SkuBenefit> benefits) {
        this(plan_type, name, group, options, credits, benefits, ByteString.EMPTY);
    }

    public SkuPlan(Integer plan_type, String name, String group, List<SkuOption> options, SkuCredits credits, List<SkuBenefit> benefits, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.plan_type = plan_type;
        this.name = name;
        this.group = group;
        // Both lists are made unmodifiable and null lists are rejected, while credits may stay
        // null.
        this.options = Internal.immutableCopyOf("options", options);
        this.credits = credits;
        this.benefits = Internal.immutableCopyOf("benefits", benefits);
    }

    @Override
    public SkuPlanBuilder newBuilder() {
        SkuPlanBuilder builder = new SkuPlanBuilder();
        builder.planType = this.plan_type;
        builder.name = this.name;
        builder.group = this.group;
        // Builder names differ: options goes to tags and benefits to features, each as a fresh
        // mutable copy, while credits is shared because SkuCredits is immutable.
        builder.tags = Internal.copyOf("options", this.options);
        builder.credits = this.credits;
        builder.features = Internal.copyOf("benefits", this.benefits);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return SkuPlan.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }
}
