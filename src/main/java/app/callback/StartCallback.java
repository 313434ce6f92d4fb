package app.callback;

/**
 * Callback interface for the startup lifecycle.
 */
public interface StartCallback {

    /** Called when ready. */
    void onReady();

    /** Called when start is complete. */
    void onStartComplete();
}
