/*
 * Reacts to foreground/background notifications by comparing the incoming flag with the pull
 * service's stored flag, so a repeated state only re-stores the flag. Moving to the background
 * records an uptime timestamp and queues a show-all message. Returning to the foreground resets
 * that timestamp to 0. The stored flag is overwritten in every case.
 */
package com.ss.android.pull.support.impl;

import android.os.SystemClock;
import android.support.v4.media.PullUtilsKtKt;

import java.util.Observable;
import java.util.Observer;

public final class AppForegroundObserver implements Observer {
    private static final String TAG = "PullServiceImpl";
    public final PullServiceImpl pullService;

    public AppForegroundObserver(PullServiceImpl pullService) {
        this.pullService = pullService;
    }

    @Override
    public void update(Observable observable, Object any) {
        // The notification argument must be a non-null Boolean, because anything else fails the
        // cast or the unboxing.
        final boolean isBackground = (Boolean) any;
        PullUtilsKtKt.logInfo(TAG, "app ground status changed , isInBackGround is " + isBackground);
        if (!pullService.isInBackground && isBackground) {
            PullUtilsKtKt.logInfo(TAG, "app from foreground to background");
            pullService.backgroundTime = SystemClock.uptimeMillis();
            // tell the pull service that the app went to the background
            pullService.handler.sendEmptyMessage(PullServiceImpl.MSG_TRY_SHOW_ALL);
        } else if (pullService.isInBackground && !isBackground) {
            PullUtilsKtKt.logInfo(TAG, "app from background to foreground");
            pullService.backgroundTime = 0L;
        }
        pullService.isInBackground = isBackground;
    }
}
