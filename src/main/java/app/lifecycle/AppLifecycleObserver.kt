/*
 * Infers from activity lifecycle callbacks whether the app is in the foreground, and tells
 * registered listeners when that changes. Started and stopped callbacks adjust a shared count. The
 * first start sets inForeground to true and calls onAppForeground on each listener. The stop that
 * brings the count back to zero calls onAppBackground. Resume and pause track the single activity
 * that is currently resumed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger2
import helpers.RememberHelper
import io.mirozo.app.appcontext.AppLifecycleListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Internal global app lifecycle observer.
 *
 * Tracks activity started/stopped to infer foreground/background states, and
 * notifies all registered [AppLifecycleListener]s.
 */
internal class AppLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /* ---------- State ---------- */

    var inForeground: Boolean = false

    /**
     * Rises on each start and falls on each stop. For example, starting B over A gives 2, and
     * stopping A then leaves 1, so no background event fires.
     */
    var startedActivityCount = 0

    var resumedActivity: Activity? = null

    val currentActivity: Activity? get() = resumedActivity

    /* ---------- Listeners ---------- */

    val listeners = CopyOnWriteArrayList<AppLifecycleListener>()

    /* ---------- ActivityLifecycleCallbacks ---------- */

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        Logger2.info(TAG, "onActivityCreated: ${activity.javaClass.simpleName}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.info(TAG, "onActivityDestroyed: ${activity.javaClass.simpleName}")
    }

    override fun onActivityPaused(activity: Activity) {
        // This clears only when the paused activity is the recorded one, so pausing a different
        // activity leaves the recorded one in place.
        if (resumedActivity == activity) resumedActivity = null
        Logger2.info(TAG, "onActivityPaused: ${activity.javaClass.simpleName}")
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
        Logger2.info(TAG, "onActivityResumed: ${activity.javaClass.simpleName}")
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        Logger2.info(TAG, "onActivitySaveInstanceState: ${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        Logger2.info(TAG, "onActivityStarted: ${activity.javaClass.simpleName}, count: $startedActivityCount")
        if (!inForeground) {
            inForeground = true
            RememberHelper.logWithCountAndSuffix("App moved to FOREGROUND, notifying ", listeners.size, " listeners", "AppLifecycleObserver")
            listeners.forEach { it.onAppForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        Logger2.info(TAG, "onActivityStopped: ${activity.javaClass.simpleName}, count: $startedActivityCount")
        // The inForeground check makes the background notification fire once per foreground
        // period.
        if (startedActivityCount == 0 && inForeground) {
            inForeground = false
            RememberHelper.logWithCountAndSuffix("App moved to BACKGROUND, notifying ", listeners.size, " listeners", "AppLifecycleObserver")
            listeners.forEach { it.onAppBackground() }
        }
    }
}

private const val TAG = "AppLifecycleObserver"
