package app.applog;

/**
 * Shows a new count in the debug title bar.
 */
public interface DebugTitleBarUpdater {
    void update(int count);
}
