/*
 * Immutable Wire protobuf message grouping five lists of recommendation items: activity,
 * quick_action, memos, onboarding and pulse. ADAPTER serializes it, and the full constructor
 * freezes each list. newBuilder copies each list back out under the builder's own field names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.GetRecommendResponseAdapter;
import app.proto.codec.GetRecommendResponseBuilder;

import java.util.List;

import okio.ByteString;

public final class GetRecommendResponse extends Message<GetRecommendResponse, GetRecommendResponseBuilder> {
    public static final ProtoAdapter<GetRecommendResponse> ADAPTER;
    private static final long serialVersionUID = 0;
    public final List<ActivityItem> activity;
    public final List<MemoItem> memos;
    public final List<OnboardingItem> onboarding;
    public final List<PulseItem> pulse;
    public final List<QuickActionItem> quick_action;

    static {
        ADAPTER = new GetRecommendResponseAdapter(FieldEncoding.LENGTH_DELIMITED, GetRecommendResponse.class);
    }

    /**
     * The order is activity, quickAction, memos, onboarding, pulse. The lists have distinct
     * element types, so a swapped argument fails to compile.
     */
    public GetRecommendResponse(List<ActivityItem> activity, List<QuickActionItem> quickAction, List<MemoItem> memos, List<OnboardingItem> onboarding, List<PulseItem> pulse) {
        this(activity, quickAction, memos, onboarding, pulse, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Shows only the class name and hash, which keeps the list contents out of toString
        // output.
        return GetRecommendResponse.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public GetRecommendResponse(List<ActivityItem> activity, List<QuickActionItem> quick_action, List<MemoItem> memos, List<OnboardingItem> onboarding, List<PulseItem> pulse, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Each list is frozen as its own immutable copy; the string passed with it names the field
        // for Wire's helper.
        this.activity = Internal.immutableCopyOf("activity", activity);
        this.quick_action = Internal.immutableCopyOf("quick_action", quick_action);
        this.memos = Internal.immutableCopyOf("memos", memos);
        this.onboarding = Internal.immutableCopyOf("onboarding", onboarding);
        this.pulse = Internal.immutableCopyOf("pulse", pulse);
    }

    @Override
    public GetRecommendResponseBuilder newBuilder() {
        GetRecommendResponseBuilder builder = new GetRecommendResponseBuilder();
        // Builder names differ: activity goes to items, quick_action to bannerItems, memos to
        // sections, onboarding to extras and pulse to fallbackItems. Each one is a fresh mutable
        // copy.
        builder.items = Internal.copyOf("activity", this.activity);
        builder.bannerItems = Internal.copyOf("quick_action", this.quick_action);
        builder.sections = Internal.copyOf("memos", this.memos);
        builder.extras = Internal.copyOf("onboarding", this.onboarding);
        builder.fallbackItems = Internal.copyOf("pulse", this.pulse);
        builder.addUnknownFields(unknownFields());
        return builder;
    }
}
