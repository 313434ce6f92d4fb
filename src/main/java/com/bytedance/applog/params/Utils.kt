/*
 * Helpers that run a callback on or off the Android main thread, calling it inline when already on
 * the right thread.
 */
package com.bytedance.applog.params

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0
import java.util.concurrent.Executors

/**
 * 保证回调在主线程中执行
 * @param f 回调
 * @return [Unit]
 */
fun mainThreadRun(f: Function0<Unit>) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Off the main thread, the callback is posted and runs after this function returns.
        Handler(Looper.getMainLooper()).post {
            f()
        }
    } else {
        f()
    }
}

/**
 * 保证回调不在主线程中执行
 * @param f 回调
 * @return [Unit]
 */
fun noMainThreadRun(f: Function0<Unit>) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        // Called from the main thread, the callback runs on a newly created executor thread, after
        // this function returns.
        Executors.newSingleThreadExecutor().submit {
            f()
        }
    } else {
        f()
    }
}
