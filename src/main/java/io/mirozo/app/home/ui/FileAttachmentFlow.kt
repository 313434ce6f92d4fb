/*
 * Presents an upstream flow of message file lists as a flow of UI attachment lists, converting
 * each emission through the adapter collector.
 */
package io.mirozo.app.home.ui

import com.bytedance.axon.axon_android.AxonMessageFile
import io.mirozo.app.home.ui.data.UiFileAttachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FileAttachmentFlow(
    private val upstream: Flow<List<AxonMessageFile>>,
) : Flow<List<UiFileAttachment>> {
    override suspend fun collect(collector: FlowCollector<List<UiFileAttachment>>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(FileAttachmentCollector(collector))
    }
}
