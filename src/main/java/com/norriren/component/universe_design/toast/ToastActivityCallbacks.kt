/*
 * Lifecycle observer that reads the first ToastHelper of ActionToastManager's shared queue when an
 * activity stops or is destroyed, but only if the queue is non-empty. The other callbacks are
 * empty.
 */
package com.norriren.component.universe_design.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

public class ToastActivityCallbacks : Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    val queue = ActionToastManager.toastQueue
    if (!queue.isNullOrEmpty()) {
      // Java 默认 getter / setter
      val firstToast: ToastHelper = queue.first
    }
    // Unregistering through the activity's application means that, after the first destroy, this
    // instance gets no further callbacks for any activity.
    activity.application.unregisterActivityLifecycleCallbacks(this)
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStopped(activity: Activity) {
    val queue = ActionToastManager.toastQueue
    if (!queue.isNullOrEmpty()) {
      // Java 默认 getter / setter
      val firstToast: ToastHelper = queue.first
    }
  }

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
  }

  override fun onActivityResumed(activity: Activity) {
  }
}
