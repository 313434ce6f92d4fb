/*
 * Collects a plan's type, name, group, credits and its tag and feature lists, then builds a
 * SkuPlan.
 */
package app.proto.codec;

import axon.proto.SkuCredits;
import axon.proto.SkuPlan;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SkuPlanBuilder extends Message.Builder<SkuPlan, SkuPlanBuilder> {
    public List tags = Internal.newMutableList();
    public List features = Internal.newMutableList();
    public Integer planType;
    public String name;
    public String group;
    public SkuCredits credits;

    @Override
    public SkuPlan build() {
        // Tags and features are not checked: they start as empty mutable lists, so an empty list
        // is valid, while the four scalar fields are required.
        if (planType == null || name == null || group == null || credits == null) {
            throw Internal.missingRequiredFields(planType, "plan_type", name, "name", group, "group", credits, "credits");
        }
        return new SkuPlan(planType, name, group, tags, credits, features, buildUnknownFields());
    }
}
