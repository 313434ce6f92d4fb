// Stand-in for the push SDK's app status as a child process sees it. The app runs in one process
// here, so it passes on what ActivityLifecycleObserver sees: its observers get the same Boolean
// (true = went to the background).
package com.bytedance.push.appstatus;

import com.bytedance.common.push.ActivityLifecycleObserver;

import java.util.Observable;
import java.util.Observer;

public final class AppStatusObserverForChildProcess extends Observable implements Observer {
    private static volatile AppStatusObserverForChildProcess sInstance;

    public static AppStatusObserverForChildProcess getIns() {
        if (sInstance == null) {
            synchronized (AppStatusObserverForChildProcess.class) {
                if (sInstance == null) {
                    AppStatusObserverForChildProcess observer = new AppStatusObserverForChildProcess();
                    ActivityLifecycleObserver.getIns().addObserver(observer);
                    sInstance = observer;
                }
            }
        }
        return sInstance;
    }

    public static boolean sIsInBackGround() {
        return ActivityLifecycleObserver.getIns().isBackGround();
    }

    public long getBackGroundSystemTimeLockTime() {
        return ActivityLifecycleObserver.getIns().backgroundTime;
    }

    @Override
    public void update(Observable observable, Object isBackground) {
        setChanged();
        notifyObservers(isBackground);
    }
}
