// Stand-in for the push SDK's foreground/background tracker of this process: it counts the started
// activities of the application (apm.AppHolder.application) and tells its observers each change,
// with Boolean.TRUE when the app went to the background.
package com.bytedance.common.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Observable;

public final class ActivityLifecycleObserver extends Observable implements Application.ActivityLifecycleCallbacks {
    private static volatile ActivityLifecycleObserver sInstance;

    private int startedActivities;
    private volatile boolean background = true;
    /** SystemClock.uptimeMillis() when the app last went to the background, 0 in the foreground. */
    public volatile long backgroundTime;

    public static ActivityLifecycleObserver getIns() {
        if (sInstance == null) {
            synchronized (ActivityLifecycleObserver.class) {
                if (sInstance == null) {
                    ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
                    Application application = apm.AppHolder.application;
                    if (application != null) {
                        application.registerActivityLifecycleCallbacks(observer);
                    }
                    sInstance = observer;
                }
            }
        }
        return sInstance;
    }

    public boolean isBackGround() {
        return background;
    }

    private void changeTo(boolean isBackground) {
        if (background == isBackground) {
            return;
        }
        background = isBackground;
        backgroundTime = isBackground ? SystemClock.uptimeMillis() : 0L;
        setChanged();
        notifyObservers(isBackground);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        changeTo(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
        if (startedActivities == 0) {
            changeTo(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
