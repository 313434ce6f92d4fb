/*
 * Applies one debug setting, with the public constructor used choosing the mode: the KvStore form
 * saves custom headers and restarts the app, the other saves a long-voice interval and closes its
 * dialog. Both modes share state and store through unchecked casts, so the value passed to invoke
 * must match the mode.
 */
package io.mirozo.app.appdebugger.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Process
import androidx.compose.runtime.MutableState
import io.mirozo.app.kv.KVStorageProvider
import storage.KvStore
import org.json.JSONObject

class SettingsChangeHandler private constructor(
    private val context: Context,
    private val state: MutableState<Any?>,
    private val store: Any,
    private val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    constructor(
        context: Context,
        state: MutableState<Boolean>,
        store: KvStore
    ) : this(context, state as MutableState<Any?>, store, 0)

    @Suppress("UNCHECKED_CAST")
    constructor(
        context: Context,
        state: MutableState<Long?>,
        store: MutableState<Boolean>
    ) : this(context, state as MutableState<Any?>, store, 1)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val store = store as KvStore
                // The map is written as one JSON object string, so a map with key a and value 1 is
                // stored as {"a":"1"}; the context must be an Activity or the cast below throws.
                val headers = value as Map<String, String>
                store.putString("appdebugger.custom.headers", JSONObject().apply {
                    headers.forEach { (k, v) -> put(k, v) }
                }.toString())
                state.value = false
                val activity = context as Activity
                activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }.also { activity.startActivity(it) }
                // Relaunches the app in a cleared task, finishes this task's activities and then
                // kills the process, so the next start runs in a new process.
                activity.finishAffinity()
                Process.killProcess(Process.myPid())
            }
            else -> {
                val store = store as MutableState<Boolean>
                val interval = value as Long?
                val kvStorage = KVStorageProvider.getDefaultStorage(context)
                // Any mode other than 0 lands here: a non-null interval such as 3000 is stored as
                // the string "3000", and null removes the key.
                if (interval != null) {
                    kvStorage.putString("appdebugger.long_voice.interval", interval.toString())
                } else {
                    kvStorage.remove("appdebugger.long_voice.interval")
                }
                state.value = interval
                store.value = false
            }
        }
    }
}
