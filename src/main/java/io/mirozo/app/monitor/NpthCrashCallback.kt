/*
 * A crash callback that only logs the crash type, description and thread at error level.
 */
package io.mirozo.app.monitor

import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback
import logging.Logger2

class NpthCrashCallback : ICrashCallback {
    override fun onCrash(type: CrashType, crash: String?, thread: Thread?) {
        Logger2.loge("NpthInitializer", "onCrash: $type, $crash, $thread", null)
    }
}
