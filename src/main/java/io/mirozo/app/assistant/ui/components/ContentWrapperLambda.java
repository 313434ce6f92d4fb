/*
 * Shared Function2 lambda that re-invokes one of three composables with captured values. classId 0
 * and 1 treat $modifier as a Modifier, while any other classId treats it as a Function0 click
 * handler; $ratingValue is passed as the int argument each target expects.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.mirozo.app.home.recent.PagesTabContentKt;
import io.mirozo.app.home.task.templates.components.TemplateCardSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final int $extraFlags;
    public final int $flags;
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final int $ratingValue;
    /**
     * Typed Object because its meaning depends on classId; a value whose runtime type does not
     * match its branch throws ClassCastException in invoke.
     */
    public final Object $modifier;

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) num).getClass();
                // Case 0 forwards $flags with the forced bit, passed through updateChangedFlags.
                HeatmapViewKt.HeatmapCellEntry(this.$ratingValue, (androidx.compose.ui.Modifier) this.$modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                // Argument order differs from case 0: the modifier comes first, then the int.
                TemplateCardSkeletonKt.TemplateGridSkeleton((androidx.compose.ui.Modifier) this.$modifier, this.$ratingValue, composer3, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            default:
                // Reached for any classId other than 0 or 1; the raw Integer is passed through and
                // notificationButton's result is returned.
                Function0 onClick = (Function0) this.$modifier;
                Composer composer4 = (Composer) composer;
                int intValue = (Integer) num;
                return PagesTabContentKt.notificationButton(onClick, this.$ratingValue, this.$flags, this.$extraFlags, composer4, intValue);
        }
    }

    /**
     * General constructor; the caller's classId must match the runtime type stored in modifier.
     */
    public ContentWrapperLambda(Object modifier, int ratingValue, int flags, int extraFlags, int classId) {
        this.classId = classId;
        this.$modifier = modifier;
        this.$ratingValue = ratingValue;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    /**
     * Fixed to classId 0, so modifier is always a real Modifier and the HeatmapCellEntry branch
     * runs.
     */
    public ContentWrapperLambda(int ratingValue, int flags, int extraFlags, androidx.compose.ui.Modifier modifier) {
        this.classId = 0;
        this.$ratingValue = ratingValue;
        this.$modifier = modifier;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }
}
