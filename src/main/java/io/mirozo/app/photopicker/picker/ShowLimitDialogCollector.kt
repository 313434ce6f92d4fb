/*
 * Collects picker events and raises the limit dialog: SelectionLimitReached sets showLimitDialog
 * to true, and nothing here sets it back to false.
 */
package io.mirozo.app.photopicker.picker

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

private class ShowLimitDialogCollector(private val showLimitDialog: MutableState<Boolean>): FlowCollector<PhotoPickerEvent> {
    override suspend fun emit(value: PhotoPickerEvent) {
        when (value) {
            PhotoPickerEvent.SelectionLimitReached -> showLimitDialog.value = true
        }
    }
}
