/*
 * Holds four optional RecordingButtonConfig values, each null unless passed, with data-class
 * equality and copy.
 */
package io.mirozo.app.business.shared.recording

data class RecordingUIConfig(
    val cancelButton: RecordingButtonConfig? = null,
    val confirmButton: RecordingButtonConfig? = null,
    val middleButton: RecordingButtonConfig? = null,
    val inputConfirmButton: RecordingButtonConfig? = null,
)
