/*
 * Holds a single TaskEventBuilder, built at class load and returned by getMonitor.
 */
package io.mirozo.app.thread;

class CoreTaskMonitor$Holder {
    private static final TaskEventBuilder sMonitor = new TaskEventBuilder();

    private CoreTaskMonitor$Holder() {
    }

    public static TaskEventBuilder getMonitor() {
        return sMonitor;
    }
}
