/*
 * Collects recovery events and shows a toast for each one: one message when audio is being saved
 * and another when it has been uploaded, with a log line written before each toast.
 */
package io.mirozo.app.home.notes

import android.support.v4.media.showToastRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.data.RecoveryEvent
import kotlinx.coroutines.flow.Flow
import logging.Logger2

/**
 * 恢复事件收集器
 */
@Composable
internal fun RecoveryEventCollector(
    context: android.content.Context,
    recoveryEvents: Flow<RecoveryEvent>
) {
    // Keyed on the Flow, so collection restarts only for a new Flow instance and is cancelled when
    // this leaves composition.
    LaunchedEffect(recoveryEvents) {
        // 根据恢复事件弹出对应的 Toast
        recoveryEvents.collect { event ->
            when (event) {
                is RecoveryEvent.AudioSaving -> {
                    Logger2.info("NotesTabContent", "RecoveryEvent: AudioSaving, showing toast", null)
                    showToastRes(context, R.string.Axon_Memos_AudioSaving_Toast)
                }
                is RecoveryEvent.AudioUploaded -> {
                    Logger2.info("NotesTabContent", "RecoveryEvent: AudioUploaded, showing toast", null)
                    showToastRes(context, R.string.Axon_Memos_AudioUploaded_Toast)
                }
            }
        }
    }
}
