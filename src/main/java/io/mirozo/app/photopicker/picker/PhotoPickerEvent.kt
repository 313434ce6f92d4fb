/*
 * Defines picker events; the only one signals that the selection limit was reached.
 */
package io.mirozo.app.photopicker.picker

sealed interface PhotoPickerEvent {
    /**
     * 已达到选择上限。
     */
    data object SelectionLimitReached : PhotoPickerEvent
}
