/*
 * Adds a Semaphore acquire that logs and swallows any exception, so the caller carries on even
 * without a permit.
 */
@file:JvmName("ExtentionsKt")

package io.mirozo.app.audio.recorder

import android.util.Log
import java.util.concurrent.Semaphore

fun Semaphore.safeAcquire() {
    try {
        acquire()
    } catch (e: Exception) {
        Log.e(
            "LarkAudioRecorder",
            "[safeAcquire]occur exception:$e hashCode:${hashCode()}"
        )
    }
}
