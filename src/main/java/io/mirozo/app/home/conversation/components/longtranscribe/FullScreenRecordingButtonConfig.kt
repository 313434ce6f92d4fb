/*
 * Holds an optional label and drawable icon for a button; both default to null.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import androidx.annotation.DrawableRes

data class FullScreenRecordingButtonConfig(
    val text: String? = null,
    @DrawableRes val iconRes: Int? = null
)
