/*
 * Stores a List or String payload plus two colours and a changed value. On invoke, it passes them,
 * with the incoming Composer and unboxed int, to callReferenceList or callReferenceItem.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ThinkingTextComposable implements Function2 {
    public final int variant;
    // Holds a List for variant 0, a String otherwise
    public final Object payload;
    public final long firstColor;
    public final long secondColor;
    public final int changed;

    /**
     * The constructor order (changed, variant, colours, payload) differs from the field order, and
     * payload is untyped. For example, a List given with variant 1 is accepted here and fails with
     * ClassCastException only when invoke casts it to String.
     */
    public ThinkingTextComposable(int changed, int variant, long firstColor, long secondColor, Object payload) {
        this.variant = variant;
        this.payload = payload;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object callReferenceList;
        Object callReferenceItem;
        switch (this.variant) {
            case 0:
                callReferenceList = ThinkingContentKt.callReferenceList((List) this.payload, this.firstColor, this.secondColor, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return callReferenceList;
            default:
                callReferenceItem = ThinkingContentKt.callReferenceItem((String) this.payload, this.firstColor, this.secondColor, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return callReferenceItem;
        }
    }
}
