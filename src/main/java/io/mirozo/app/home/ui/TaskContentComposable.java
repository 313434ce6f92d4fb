/*
 * Captures a task, a text style, a flag and a changed value so that ThinkingContentKt can draw the
 * task later through a two-argument function receiving a Composer and an Integer. Variant picks
 * relayTaskContent or callTaskContent, and both receive the same arguments.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import io.mirozo.app.home.ui.data.UiContent;

public final class TaskContentComposable implements Function2 {
    public final int variant;
    public final UiContent.Task task;
    public final TextStyle textStyle;
    public final boolean flag;
    public final int changed;

    public TaskContentComposable(UiContent.Task task, TextStyle textStyle, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.task = task;
        this.textStyle = textStyle;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object relayTaskContent;
        Object callTaskContent;
        // Variant 0 reaches relayTaskContent; every other value, including 1, reaches
        // callTaskContent.
        switch (this.variant) {
            case 0:
                // p2 is unboxed, so it must be a non-null Integer.
                relayTaskContent = ThinkingContentKt.relayTaskContent(this.task, this.textStyle, this.flag, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return relayTaskContent;
            default:
                callTaskContent = ThinkingContentKt.callTaskContent(this.task, this.textStyle, this.flag, this.changed, (Composer) p1, ((Integer) p2).intValue());
                return callTaskContent;
        }
    }
}
