package app.apm.multitask;

/**
 * Monitoring transition to multi-task
 */
public interface MultiTaskCallback {

    /**
     * Called on entering the multi-task view.
     */
    void enterMultiTask();

    void onPressHomeKey();
}
