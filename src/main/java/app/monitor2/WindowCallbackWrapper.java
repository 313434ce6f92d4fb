/*
 * Wraps a window's existing Window.Callback so key and touch event times can be recorded before
 * normal handling. Every callback goes to delegate unchanged and its result is returned; only
 * dispatchKeyEvent and dispatchTouchEvent first report the event time to the collector's
 * inputTracker, and only while the collector is not finished. Generic motion, trackball and
 * shortcut events are forwarded without being recorded.
 */
package app.monitor2;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {
    /**
     * The callback in place before wrapping; it receives every call and decides every return
     * value, so it must not be null.
     */
    public final Window.Callback delegate;
    public final ActiveStreamBuilder collector;

    /**
     * Only stores both references; nothing is recorded until events arrive.
     */
    public WindowCallbackWrapper(ActiveStreamBuilder activeStreamBuilder, Window.Callback callback) {
        this.collector = activeStreamBuilder;
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Generic motion events are not recorded, only forwarded.
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        ActiveStreamBuilder activeStreamBuilder = this.collector;
        // Records the event's own time, not the time of this call, and stops recording once
        // finished is set; the event is delegated either way.
        if (!activeStreamBuilder.finished) {
            activeStreamBuilder.inputTracker.onInput(keyEvent.getEventTime());
        }
        // The delegate's answer is returned untouched, so wrapping never changes whether the key
        // event counts as handled.
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        // Shortcut key events bypass the input tracker, unlike dispatchKeyEvent.
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        ActiveStreamBuilder activeStreamBuilder = this.collector;
        // Touch events follow the same rule as key events: the time is recorded only while the
        // collector is not finished.
        if (!activeStreamBuilder.finished) {
            activeStreamBuilder.inputTracker.onInput(motionEvent.getEventTime());
        }
        return this.delegate.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        // Trackball events are forwarded without being recorded.
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        return this.delegate.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Each overload is forwarded to the matching overload on the delegate, so the delegate
        // sees exactly the call the window made.
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // Forwarded to the delegate's SearchEvent overload rather than the no-argument one, so the
        // event is not dropped.
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}
