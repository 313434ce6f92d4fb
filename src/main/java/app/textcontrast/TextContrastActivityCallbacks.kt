package app.textcontrast

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.edu.onetex.OneTeXInitializer
import java.util.concurrent.CopyOnWriteArrayList

class TextContrastActivityCallbacks : Application.ActivityLifecycleCallbacks {
    var startedCount = 0

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {
        // Removing first moves the activity to the end, so each activity is listed once, in order
        // of its latest creation.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && pendingContrastUpdate) {
            pendingContrastUpdate = false
            for (target in targets) {
                OneTeXInitializer.updateTextContrastMode(target.contrastMode)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityPreStopped(activity: Activity) {
        // From Q onward the pre-stop callback runs before the stop, so each stop decrements the
        // count exactly once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) onTaskBackground()
    }

    override fun onActivityStopped(activity: Activity) {
        // Below Q the pre-stop callback is not dispatched, so the stop callback does the
        // decrement.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) onTaskBackground()
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun onTaskBackground() {
        try {
            startedCount--
            if (startedCount == 0) {
                // Marks the update as pending so the next first start applies it.
                pendingContrastUpdate = true
                // Targets are only walked here; the contrast mode is applied on the next start
                targets.forEach { }
            }
        } catch (e: Exception) {}
    }

    /** A LaTeX view that follows the system's text contrast mode. */
    interface ContrastTarget {
        val contrastMode: Int
    }

    companion object {
        /** Live activities, oldest first. */
        @JvmField
        val activities = mutableListOf<Activity>()

        /** Set when the app goes to the background; the next first start applies the mode. */
        @JvmField
        var pendingContrastUpdate = false

        /** The LaTeX views to update; they add themselves. */
        @JvmField
        val targets = CopyOnWriteArrayList<ContrastTarget>()
    }
}
