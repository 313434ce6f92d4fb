/*
 * Shared Function2 lambda for two composables that take a modifier and a list. The constructor
 * chosen fixes classId, so parameter order at the call site selects either HeatmapView or the
 * voiceprint segment list. The HeatmapView branch forces recomposition by setting the lowest flag
 * bit, while the other branch forwards the raw Integer.
 */
package io.mirozo.app.assistant.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.mirozo.app.home.conversation.components.longtranscribe.VoiceprintSegmentListKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeatmapViewLambda implements Function2 {
    public final int $extraFlags;
    public final int $flags;
    // Selects which composable body this shared lambda class runs.
    public final int classId;
    public final androidx.compose.ui.Modifier $modifier;
    public final List $segments;

    @Override
    public final Object invoke(Object composer, Object num) {
        int updateChangedFlags;
        switch (this.classId) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                // With a captured $flags of 0, OR-ing 1 yields 1 before updateChangedFlags.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                HeatmapViewKt.HeatmapView(this.$modifier, this.$segments, composer2, updateChangedFlags, this.$extraFlags);
                return Unit.INSTANCE;
            default:
                // classId 1 reaches here; both the raw Integer and the callee's return value pass
                // straight through.
                Composer composer3 = (Composer) composer;
                int intValue = (Integer) num;
                return VoiceprintSegmentListKt.recomposeVoiceprintSegmentList(this.$segments, this.$modifier, this.$flags, this.$extraFlags, composer3, intValue);
        }
    }

    /**
     * List-first parameter order selects classId 1, which is the default branch.
     */
    public HeatmapViewLambda(List list, androidx.compose.ui.Modifier modifier, int flags, int extraFlags) {
        this.classId = 1;
        this.$segments = list;
        this.$modifier = modifier;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }

    /**
     * Modifier-first parameter order selects classId 0, the HeatmapView branch.
     */
    public HeatmapViewLambda(androidx.compose.ui.Modifier modifier, List list, int flags, int extraFlags) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$segments = list;
        this.$flags = flags;
        this.$extraFlags = extraFlags;
    }
}
