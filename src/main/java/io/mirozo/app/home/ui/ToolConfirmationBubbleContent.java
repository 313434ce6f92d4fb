/*
 * Captures the tool confirmation bubble's arguments so it can be rerun as a two-argument function
 * of a Composer and an Integer. Kind 0 forwards to restartConfirmationBubble and any other kind to
 * restartConfirmationBody. Both get modifier, text, status, onConfirm, onCancel, changed and
 * defaults, then the composer and the unboxed integer.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.bytedance.axon.axon_android.ToolConfirmationStatus;

public final class ToolConfirmationBubbleContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String text;
    public final ToolConfirmationStatus status;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final int changed;
    public final int defaults;

    /**
     * kind is the last of three trailing ints. changed, defaults and kind share a type, so
     * misordering them compiles but selects the wrong branch or passes wrong values.
     */
    public ToolConfirmationBubbleContent(Modifier modifier, String text, ToolConfirmationStatus status, kotlin.jvm.functions.Function1 onConfirm,
            kotlin.jvm.functions.Function1 onCancel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.text = text;
        this.status = status;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // A null p2 fails here with NullPointerException on unboxing, before the
                    // bubble function runs.
                    int intValue = (Integer) p2;
                    return ToolConfirmationBubbleKt.restartConfirmationBubble(modifier, text, status, onConfirm,
                            onCancel, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int intValue = (Integer) p2;
                    return ToolConfirmationBubbleKt.restartConfirmationBody(modifier, text, status, onConfirm,
                            onCancel, changed, defaults, composer, intValue);
                }
        }
    }
}
