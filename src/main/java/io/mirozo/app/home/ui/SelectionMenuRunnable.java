/*
 * Runnable that, when run, passes the stored visibility state, selection state and ActionMode to
 * SelectableMarkdownViewKt.hideActionModeIfNeeded. The State holders themselves are passed, not
 * snapshots of their values.
 */
package io.mirozo.app.home.ui;

import android.view.ActionMode;

import androidx.compose.runtime.State;

public final class SelectionMenuRunnable implements Runnable {
    public final State selectedState;
    public final ActionMode actionMode;
    public final State visibleState;

    /**
     * Constructor order is visibleState first, then selectedState, the same order the helper
     * receives them in.
     */
    public SelectionMenuRunnable(State visibleState, State selectedState, ActionMode actionMode) {
        this.visibleState = visibleState;
        this.selectedState = selectedState;
        this.actionMode = actionMode;
    }

    @Override
    public final void run() {
        State isSelected = selectedState;
        ActionMode action = actionMode;
        SelectableMarkdownViewKt.hideActionModeIfNeeded(visibleState, isSelected, action);
    }
}
