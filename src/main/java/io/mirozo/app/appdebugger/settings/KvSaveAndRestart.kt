/*
 * Stores a string chosen in the debug UI in the KV store, then relaunches the app. An instance
 * serves as a (String) -> Unit callback: calling it picks a key by mode, writes the value, clears
 * the MutableState flag, starts the package's launch intent in a fresh task, finishes the
 * activities and kills the current process.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.KvStoreFfi
import logging.Logger2

/**
 * Writes the selected value to the KV store and restarts the app.
 * [mode] picks the key: 0 = proxy config, 1 = realtime provider, otherwise AI model.
 */
class KvSaveAndRestart(
    val kvStore: KvStoreFfi?,
    val context: Context?,
    val state: MutableState<Boolean>,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The branches differ only in key and log line; a null kvStore skips the write, but the
        // restart still runs.
        when (mode) {
            0 -> {
                kvStore?.putString("appdebugger.proxy.config", it)
                state.value = false
                // context must be a non-null Activity, or this cast throws before any restart.
                val activity = context as Activity
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                // NEW_TASK with CLEAR_TASK starts the launch activity in a new task and clears the
                // activities of the existing task.
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
                // Ends the current process once the relaunch intent is sent and the activities are
                // finished.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            1 -> {
                Log.i("DebugRealtimeModel", "KV Write - Key: appdebugger.realtime_provider, Value: $it")
                kvStore?.putString("appdebugger.realtime_provider", it)
                state.value = false
                val activity = context as Activity
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            else -> {
                Logger2.log("DebugVoiceModel", "KV Write - Key: appdebugger.ai_model, Value: $it", null)
                kvStore?.putString("appdebugger.ai_model", it)
                state.value = false
                val activity = context as Activity
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finishAffinity()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }
}
