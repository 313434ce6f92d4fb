/*
 * Two-argument function that carries label arguments captured at construction. When invoked with a
 * Composer and a changed Integer, it passes them as stored to b in AddConnectorFragmentKt for
 * variant 0, or to B in ManageConnectorFragmentKt otherwise. Every field is final, so each call
 * repeats the same captured arguments; new values need a new instance.
 */
package io.mirozo.app.home.setting.connector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredLabelComposable implements Function2 {

    public final int variant;
    public final String text;
    public final boolean bold;
    /**
     * The three long colors reach both targets in the same order, so swapping them in the
     * constructor swaps them in either target.
     */
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final Function0 onClick;
    public final int flags;

    public ColoredLabelComposable(String text, boolean bold, long textColor, long backgroundColor, long borderColor, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.bold = bold;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                return AddConnectorFragmentKt.b(this.text, this.bold, this.textColor, this.backgroundColor, this.borderColor, this.onClick, this.flags, (Composer) composerObject, (Integer) changedObject);
            default:
                break;
        }
        return ManageConnectorFragmentKt.B(this.text, this.bold, this.textColor, this.backgroundColor, this.borderColor, this.onClick, this.flags, (Composer) composerObject, (Integer) changedObject);
    }
}
