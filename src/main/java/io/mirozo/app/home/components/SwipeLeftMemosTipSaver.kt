/*
 * Marks the swipe-left memos tip as shown in the global KV store, logs it, then calls onDismiss
 * five seconds later.
 */
package io.mirozo.app.home.components

import com.bytedance.axon.axon_android.getGlobalKv
import kotlinx.coroutines.delay
import logging.Logger2

internal suspend fun saveSwipeLeftMemosTipShown(onDismiss: () -> Unit) {
    getGlobalKv()?.use { kv ->
        kv.putBool("swipe_left_memos_tip_shown", true)
    }

    Logger2.log("SwipeLeftMemosTip", "SwipeLeftMemos tip shown, saved to KV", null)

    delay(5000L)
    onDismiss()
}
