/*
 * Restartable composable body that re-renders a markdown message from its captured text, font
 * size, selectable flag, click callback, two colors and bit masks. Kind 0 renders through
 * markdownStringBodyScope and every other kind through markdownTextBodyScope. Both get identical
 * arguments plus the composer and changed value supplied at invoke time.
 */
package io.mirozo.app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarkdownMessageBodyContent implements Function2 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final String $text;
    public final float $fontSize;
    public final boolean $selectable;
    public final Function0 $onClick;
    public final Color $color;
    public final Color $linkColor;
    /**
     * The captured changed and default masks are forwarded in that order, before the composer.
     */
    public final int $$changed;
    public final int $$default;

    public MarkdownMessageBodyContent(String text, float fontSize, boolean selectable, Function0 onClick, Color color, Color linkColor, int changed, int defaults, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$fontSize = fontSize;
        this.$selectable = selectable;
        this.$onClick = onClick;
        this.$color = color;
        this.$linkColor = linkColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The runtime-supplied changed value must be an Integer. It goes last in the call.
                int intValue = (Integer) changedArg;
                return MarkdownMessageBodyKt.markdownStringBodyScope(this.$text, this.$fontSize, this.$selectable, this.$onClick, this.$color, this.$linkColor, this.$$changed, this.$$default, composer, intValue);
            }
            // Any non-zero kind takes this branch.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return MarkdownMessageBodyKt.markdownTextBodyScope(this.$text, this.$fontSize, this.$selectable, this.$onClick, this.$color, this.$linkColor, this.$$changed, this.$$default, composer, intValue);
            }
        }
    }
}
