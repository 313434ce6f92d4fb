/*
 * Receives each list of message files, converts it to UI attachments and forwards it to the
 * wrapped collector.
 */
package io.mirozo.app.home.ui

import com.bytedance.axon.axon_android.AxonMessageFile
import io.mirozo.app.home.ui.data.UiFileAttachment
import io.mirozo.app.home.ui.data.toUiFileAttachment
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

internal class FileAttachmentCollector(
    private val collector: FlowCollector<List<UiFileAttachment>>,
) : FlowCollector<List<AxonMessageFile>> {
    override suspend fun emit(value: List<AxonMessageFile>) {
        Logger2.d("ChatViewModel", "onFileListUpdated received: ${value.size} files", null)
        // Files whose conversion returns null are dropped, so three inputs may yield two outputs,
        // and an empty list is forwarded as empty.
        val uiFiles = value.mapNotNull { it.toUiFileAttachment() }
        collector.emit(uiFiles)
    }
}
