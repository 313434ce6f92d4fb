/*
 * Returns a new Compose mutableStateOf(false) on each call, whatever the handler value is.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.runtime.mutableStateOf

class BooleanStateFactory(@JvmField val handler: Int) : () -> Any? {
	override fun invoke(): Any? {
		return when (handler) {
			0 -> {
				mutableStateOf(false)
			}
			else -> {
				mutableStateOf(false)
			}
		}
	}
}
