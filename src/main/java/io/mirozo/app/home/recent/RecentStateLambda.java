/*
 * One-argument callback that applies the call argument to a captured MutableState through one of
 * eight handlers: layout positioning, expansion, selection mode, menu handlers, visibility, drawer
 * state and auto orientation. The same state object is passed in every case; only the argument
 * type changes.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class RecentStateLambda implements Function1 {

    public final int selector;

    public final MutableState state;

    public RecentStateLambda(MutableState mutableState, int i) {
        this.selector = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every selector other than 0, 3 and 5 unboxes the argument with booleanValue, so a null
        // argument there throws NullPointerException; cases 3 and 5 expect a Function2 and case 0
        // expects LayoutCoordinates.
        switch (selector) {
            case 0:
                return NotesInputAreaKt$NotesInputArea$12$2.onGloballyPositioned(this.state, (LayoutCoordinates) p0);
            case 1:
                return RecentListPageKt$RecentListPage$24$2$1.onExpandedChange(this.state, ((Boolean) p0).booleanValue());
            case 2:
                return RecentListPageKt$RecentListPage$24$2$1.onSelectionModeChange(this.state, ((Boolean) p0).booleanValue());
            case 3:
                return RecentListPageKt$RecentListPage$24$3$2$1.setPrimaryHandler(this.state, (Function2) p0);
            case 4:
                return RecentListPageKt$RecentListPage$24$3$2$1.onVisibilityChange(this.state, ((Boolean) p0).booleanValue());
            case 5:
                return RecentListPageKt$RecentListPage$24$3$2$1.setSecondaryHandler(this.state, (Function2) p0);
            case 6:
                return RecentPagesScreenKt$RecentPagesScreen$9.onDrawerStateChange(this.state, ((Boolean) p0).booleanValue());
            default:
                return RecentListPageKt.setUseAutoOrientation(this.state, ((Boolean) p0).booleanValue());
        }
    }
}
