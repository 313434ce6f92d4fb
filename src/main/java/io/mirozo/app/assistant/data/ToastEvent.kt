/*
 * Carries a toast message either as literal text or as a string resource id.
 */
package io.mirozo.app.assistant.data

import androidx.annotation.StringRes

/** Toast 消息事件：可引用字符串资源或原始文本 */
sealed class ToastEvent {
    data class Text(val message: String) : ToastEvent()
    data class Resource(@StringRes val resId: Int) : ToastEvent()
}
