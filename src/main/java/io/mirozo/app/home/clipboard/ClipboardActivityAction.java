/*
 * Pairs an Activity with clipboard text and, on invoke, runs one of two ClipboardManager actions
 * with both, picked by the variant number.
 */
package io.mirozo.app.home.clipboard;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ClipboardActivityAction implements Function0 {
    public final int variant;
    public final Activity activity;
    public final String text;

    public ClipboardActivityAction(Activity activity, String text, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the save-memo action; every other value selects add-to-task.
        switch (this.variant) {
            case 0:
                return ClipboardManager.saveMemoAction$lambda$4(this.activity, this.text);
            default:
                return ClipboardManager.addToTaskAction$lambda$2(this.activity, this.text);
        }
    }
}
