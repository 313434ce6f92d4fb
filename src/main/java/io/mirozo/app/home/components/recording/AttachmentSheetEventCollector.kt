/*
 * Hides the attachment menu by setting the shared visibility state to false when a
 * DismissAttachmentSheet event is collected; other events are ignored.
 */
package io.mirozo.app.home.components.recording

import androidx.compose.runtime.MutableState
import io.mirozo.app.common.event.AppEvent
import kotlinx.coroutines.flow.FlowCollector

internal class AttachmentSheetEventCollector(
    private val isAttachmentMenuVisible: MutableState<Boolean>
) : FlowCollector<AppEvent> {
    override suspend fun emit(value: AppEvent) {
        if (value is AppEvent.DismissAttachmentSheet) {
            isAttachmentMenuVisible.value = false
        }
    }
}
