/*
 * Lets one of two quick-actions-row composables be called as a Function2 with the Composer and an
 * Integer. Each call replays the modifier, item list, flag, changed mask and defaults mask stored
 * at construction. Kind 0 picks the visibility-aware row and any other kind the multi-image
 * variant.
 */
package io.mirozo.app.home.notes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NotesTabBlock implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final List items;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public NotesTabBlock(Modifier modifier, List list, boolean z, int i, int i2, int i3) {
        // The kind is the last constructor argument, after the changed and defaults masks.
        this.kind = i3;
        this.modifier = modifier;
        this.items = list;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Unboxed before the switch, so obj2 must be a non-null Integer for either kind.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                return NotesTabContentKt.quickActionsRowVisibilityAware(this.modifier, this.items, this.flag, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                return NotesTabContentKt.quickActionsRowMultiImageVisibilityAware(this.modifier, this.items, this.flag, this.changed, this.defaults, composer2, intValue);
            }
        }
    }
}
