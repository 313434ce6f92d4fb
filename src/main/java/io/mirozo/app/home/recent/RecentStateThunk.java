/*
 * Zero-argument callback that runs one of eight handlers against a captured MutableState, covering
 * input reset, showing, hiding and toggling the menu, showing and hiding a dialog, toggling the
 * drawer, and template view model setup.
 */
package io.mirozo.app.home.recent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class RecentStateThunk implements Function0 {

    public final int selector;

    public final MutableState state;

    public RecentStateThunk(MutableState p0, int i) {
        this.selector = i;
        this.state = p0;
    }

    @Override
    public final Object invoke() {
        // Each case only passes the state along; any selector outside 0 to 6 reaches
        // initializeTemplateViewModel, so an unknown value triggers that setup.
        switch (selector) {
            case 0:
                return NotesInputAreaKt$NotesInputArea$12$2.resetInputState(this.state);
            case 1:
                return RecentListPageKt$RecentListPage$24$3$2$1.onShowMenu(this.state);
            case 2:
                return RecentListPageKt$RecentListPage$24$3$2$1.onHideMenu(this.state);
            case 3:
                return RecentListPageKt$RecentListPage$24$3$2$1.onToggleMenu(this.state);
            case 4:
                return RecentPagesScreenKt$RecentPagesScreen$9.onShowDialog(this.state);
            case 5:
                return RecentPagesScreenKt$RecentPagesScreen$9.onHideDialog(this.state);
            case 6:
                return RecentPagesScreenKt$RecentPagesScreen$9.onToggleDrawer(this.state);
            default:
                return NotesInputAreaKt.initializeTemplateViewModel(this.state);
        }
    }
}
