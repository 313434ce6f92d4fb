/*
 * Two-argument Kotlin function that captures every argument of BaseChipKt.BaseChip_1tP8Re8
 * together with the changed and defaults bit masks. On invoke it calls BaseChip_1tP8Re8 again with
 * those values and the Composer it receives.
 */
package io.mirozo.app.home.recommendation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BaseChipComposable implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Painter icon;
    public final Function0 onClick;
    public final int maxLines;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function2 trailingContent;
    /**
     * Changed-argument bit mask from the captured call, which is ORed with 1 before each reuse;
     * defaults below is passed on unchanged.
     */
    public final int changed;
    public final int defaults;

    public BaseChipComposable(Modifier modifier, String text, Painter icon, Function0 onClick, int maxLines,
            float horizontalPadding, float verticalPadding, Function2 trailingContent, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.maxLines = maxLines;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Recomposes the chip with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, otherwise these casts
        // throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before the mask goes through updateChangedFlags, so a captured changed of 6
        // becomes 7, while a value that already has bit 0 set, such as 5, stays 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        BaseChipKt.BaseChip_1tP8Re8(modifier, text, icon, onClick, maxLines, horizontalPadding, verticalPadding,
                trailingContent, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
