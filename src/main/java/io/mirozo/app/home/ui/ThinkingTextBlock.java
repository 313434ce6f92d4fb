/*
 * Holds the arguments of a ThinkingContentKt text call so it can run later as a two-argument
 * function receiving a Composer and an Integer. invoke forwards text, modifier, style, flag,
 * color, count, changed and defaults in that order, then the two incoming values.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class ThinkingTextBlock implements Function2 {
    public final int variant;
    public final String text;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final boolean flag;
    public final long color;
    public final int count;
    public final int changed;
    public final int defaults;

    /**
     * count, changed, defaults and variant are all ints in consecutive positions. Swapping any of
     * them compiles silently but changes what the target receives or which target runs.
     */
    public ThinkingTextBlock(String text, Modifier modifier, TextStyle textStyle, boolean flag, long color, int count, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.flag = flag;
        this.color = color;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object callShinyThinkingText;
        Object relayShinyThinkingText;
        // Variant 0 calls relayShinyThinkingText; any other value calls callShinyThinkingText.
        switch (this.variant) {
            case 0:
                relayShinyThinkingText = ThinkingContentKt.relayShinyThinkingText(this.text, this.modifier, this.textStyle, this.flag, this.color, this.count, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return relayShinyThinkingText;
            default:
                callShinyThinkingText = ThinkingContentKt.callShinyThinkingText(this.text, this.modifier, this.textStyle, this.flag, this.color, this.count, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
                return callShinyThinkingText;
        }
    }
}
