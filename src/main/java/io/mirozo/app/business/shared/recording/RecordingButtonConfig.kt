/*
 * Holds an optional label and an optional icon resource id, both null by default.
 */
package io.mirozo.app.business.shared.recording

data class RecordingButtonConfig(
    val text: String? = null,
    val iconRes: Int? = null,
)
