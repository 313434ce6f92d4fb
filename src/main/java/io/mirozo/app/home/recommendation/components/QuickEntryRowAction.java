/*
 * Zero-argument Kotlin function that forwards a click to the onEntryClick callback through one of
 * three QuickEntryFlowRowKt$QuickEntryFlowRow$1 helpers, chosen by index.
 */
package io.mirozo.app.home.recommendation.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class QuickEntryRowAction implements Function0 {
    // Selects which quick entry is forwarded to the callback
    public final int index;
    public final Function1 onEntryClick;

    public QuickEntryRowAction(Function1 onEntryClick, int index) {
        this.index = index;
        this.onEntryClick = onEntryClick;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the first helper and 1 the second; any other value, such as 2 or -1,
        // falls to the default branch and selects the third.
        switch (this.index) {
            case 0:
                return QuickEntryFlowRowKt$QuickEntryFlowRow$1.onFirstEntryClick(this.onEntryClick);
            case 1:
                return QuickEntryFlowRowKt$QuickEntryFlowRow$1.onSecondEntryClick(this.onEntryClick);
            default:
                return QuickEntryFlowRowKt$QuickEntryFlowRow$1.onThirdEntryClick(this.onEntryClick);
        }
    }
}
