// Stand-in for the push SDK's service that clears its stale notifications. The push stand-in posts
// no notification of its own, so a run finds none to clear; it counts the runs (clearRuns).
package com.bytedance.notification.supporter.impl;

public class NotificationClearServiceImpl implements Runnable {
    public volatile int clearRuns;

    @Override
    public void run() {
        clearRuns++;
    }
}
