/*
 * Casts the incoming value to the type chosen by mode and passes it to the optional callback. Mode
 * 0 expects a list, mode 1 a Skill, and modes 2, 3 and anything else a String. The cast runs
 * before the null check on the callback. A value of the wrong type therefore throws even when no
 * callback is set.
 */
package io.mirozo.app.home.components.recording

import com.bytedance.axon.axon_android.Skill

internal class NullableCallbackForwarder(
    private val callback: ((Any?) -> Unit)?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val notes = value as List<*>
                callback?.invoke(notes)
            }
            1 -> {
                val skill = value as Skill
                callback?.invoke(skill)
            }
            2 -> {
                val filePath = value as String
                callback?.invoke(filePath)
            }
            3 -> {
                val token = value as String
                callback?.invoke(token)
            }
            else -> {
                val filePath = value as String
                callback?.invoke(filePath)
            }
        }
    }
}
