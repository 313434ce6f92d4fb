/*
 * Rate-limits memory-pressure notifications to the PressureObserver entries in
 * MemoryPressureListener.a. reportPressure notifies them, sets throttling and posts throttleReset
 * with a 60000 ms delay. Levels arriving while throttling are parked in pendingLevel, and
 * onThrottleEnd clears the flag and reports the parked level only if it differs from lastLevel.
 * refreshTrimLevel and scheduleTrimCheck read the process's last trim level from ActivityManager
 * and convert it with levelForTrimLevel. onMemoryPressure and reportPressure assert the UI thread,
 * so the shared fields are expected to be touched only there.
 */
package wellenex;

import TT_J.TT_N;

import android.app.ActivityManager;

import org.chromium.base.MemoryPressureListener;
import org.chromium.base.ThreadUtils;
import org.chromium.base.task.PostTask;

public final class MemoryPressureThrottler {

    private static final boolean assertionsOff;

    public boolean throttling;
    /**
     * Latest level received while throttling, or null when none is waiting.
     */
    public Integer pendingLevel;
    public boolean trimDeferred;
    public boolean trimPending;
    /**
     * Level of the most recent report, 0 before any report.
     */
    public int lastLevel;

    public MemoryPressureThrottler() {
        lastLevel = 0;
        throttleReset = new ThrottlerRunnable(this, 1);
        throttleDelayMs = 60000;
    }

    static {
        assertionsOff = true;
        instance = new MemoryPressureThrottler();
    }

    public final void onMemoryPressure(Integer level) {
        int value = level.intValue();
        ThreadUtils.assertOnUiThread();
        if (throttling) {
            // Only the newest level is kept; earlier pending levels are overwritten.
            pendingLevel = level;
        } else {
            reportPressure(value);
        }
    }

    public final void reportPressure(int level) {
        // assertionsOff is set to true, so this check is skipped and a call while throttling still
        // reports.
        if (!assertionsOff && throttling) {
            throw new AssertionError("Can't report pressure when throttling.");
        }
        // The reset task is posted before throttling is set, starting the 60000 ms window at this
        // report.
        PostTask.a(7, throttleReset, throttleDelayMs);
        throttling = true;
        lastLevel = level;
        ThreadUtils.assertOnUiThread();
        ObserverCollection observers = MemoryPressureListener.a;
        if (observers != null) {
            ObserverCollectionIterator it = new ObserverCollectionIterator(observers);
            while (it.hasNext()) {
                ((PressureObserver) it.next()).onPressure(level);
            }
        }
    }

    public final Runnable throttleReset;
    public static final MemoryPressureThrottler instance;
    public final int throttleDelayMs;

    public final void onThrottleEnd() {
        throttling = false;
        // Example: 1 is reported, then 2 and 1 arrive while throttled; pendingLevel ends as 1,
        // equal to lastLevel, so nothing is re-reported.
        if (pendingLevel != null && lastLevel != pendingLevel.intValue()) {
            int i = pendingLevel.intValue();
            // Cleared before reporting so the new report starts a fresh window with nothing
            // pending.
            pendingLevel = null;
            reportPressure(i);
        } else if (trimPending && lastLevel == 2) {
            refreshTrimLevel();
        }
    }

    public final void refreshTrimLevel() {
        // When trimDeferred is set, the read is postponed to a posted ThrottlerRunnable and
        // nothing is read now.
        if (trimDeferred) {
            PostTask.a(1, new ThrottlerRunnable(this, 0), 0L);
            return;
        }
        Integer lvl = null;
        try {
            ActivityManager.RunningAppProcessInfo topProc = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(topProc);
            lvl = levelForTrimLevel(topProc.lastTrimLevel);
        } catch (Exception e) {}
        if (lvl != null) {
            // Reports through onMemoryPressure, so the throttle window and the UI-thread assertion
            // both apply.
            onMemoryPressure(lvl);
        }
    }

    public final void scheduleTrimCheck() {
        Integer lvl = null;
        try {
            ActivityManager.RunningAppProcessInfo topProc = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(topProc);
            lvl = levelForTrimLevel(topProc.lastTrimLevel);
        } catch (Exception e) {}
        if (lvl != null) {
            // Unlike refreshTrimLevel, this posts the level as a task instead of reporting it
            // directly.
            PostTask.a(7, new tasks.IndexedRunnable(17, this, lvl), 0L);
        }
    }

    /**
     * Thresholds follow the ComponentCallbacks2 trim levels: 80 or 15 map to 2, for example 60
     * maps to 1 or 2, and below 40, as with 20, gives null.
     */
    public static Integer levelForTrimLevel(int level) {
        if (level >= 80 || level == 15) {
            return 2;
        } else if (level >= 40) {
            // Before the library loader is initialized the result is always 1; afterwards
            // TT_N.Z(7) chooses between 2 and 1.
            return !WebViewLibraryLoader.instance.isInitialized() ? 1 : TT_N.Z(7) ? 2 : 1;
        } else {
            return null;
        }
    }
};
