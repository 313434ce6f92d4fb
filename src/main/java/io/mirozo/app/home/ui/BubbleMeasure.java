/*
 * Computes a bubble's offset on demand from values captured at construction and returns that float
 * as the Function0 result. invoke copies the fields to locals. Kind 0 then asks
 * AssistantBubbleKt.computeAssistantBubbleOffset, and every other kind asks
 * UserBubbleKt.computeUserBubbleOffset. Both get active, listState, start, end, threshold and
 * index in that order.
 */
package io.mirozo.app.home.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class BubbleMeasure implements Function0 {
    public final int kind;
    public final boolean active;
    public final LazyListState listState;
    public final float start;
    public final float end;
    public final float threshold;
    public final int index;

    public BubbleMeasure(boolean active, LazyListState listState, float start, float end, float threshold, int index,
            int kind) {
        this.kind = kind;
        this.active = active;
        this.listState = listState;
        this.start = start;
        this.end = end;
        this.threshold = threshold;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        float threshold = this.threshold;
        int index = this.index;
        boolean active = this.active;
        LazyListState listState = this.listState;
        float start = this.start;
        float end = this.end;
        float offset;
        switch (kind) {
            case 0:
                offset = AssistantBubbleKt.computeAssistantBubbleOffset(active, listState, start, end, threshold,
                        index);
                break;
            default:
                offset = UserBubbleKt.computeUserBubbleOffset(active, listState, start, end, threshold, index);
                break;
        }
        // The float is autoboxed to Float here, so callers must unbox it. Nothing is cached, so
        // each invoke repeats the computation.
        return offset;
    }
}
