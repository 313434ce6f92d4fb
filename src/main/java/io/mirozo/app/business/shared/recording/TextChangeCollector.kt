package io.mirozo.app.business.shared.recording

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger2

/**
 * Collects snapshotFlow-based text changes.
 * Syncs input text to parent via onInputTextChange callback.
 * Prevents duplicate notification to parent with lastNotifiedText tracking.
 */
internal class TextChangeCollector(
    private val onInputTextChange: (String) -> Unit,
    private val lastNotifiedText: MutableState<String>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Logger2.debug("RecordingInputBar", "snapshotFlow: newText='$value', lastNotified='${lastNotifiedText.value}'", null)
        // The value is recorded before the callback runs, so later emissions of the same text are
        // not forwarded again.
        if (value != lastNotifiedText.value) {
            lastNotifiedText.value = value
            onInputTextChange(value)
        }
    }
}
