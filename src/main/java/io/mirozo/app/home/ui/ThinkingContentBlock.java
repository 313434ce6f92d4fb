/*
 * Defers a call to one of two ThinkingContentKt functions: callRotatingTaskIndicator for variant 0
 * and callTaskTodoIcon otherwise. It passes the captured colour, modifier, changed and defaults
 * values, followed by the incoming Composer and unboxed int.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ThinkingContentBlock implements Function2 {
    public final int variant;
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ThinkingContentBlock(long color, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object callRotatingTaskIndicator;
        Object callTaskTodoIcon;
        // Any variant other than 0 selects callTaskTodoIcon, so 1 and stray values behave alike. A
        // null p2 throws NullPointerException when unboxed.
        switch (this.variant) {
            case 0:
                callRotatingTaskIndicator = ThinkingContentKt.callRotatingTaskIndicator(this.color, this.modifier, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return callRotatingTaskIndicator;
            default:
                callTaskTodoIcon = ThinkingContentKt.callTaskTodoIcon(this.color, this.modifier, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return callTaskTodoIcon;
        }
    }
}
