/*
 * Waits 1.5 seconds, then sets the model's audio upload state back to Idle.
 */
package io.mirozo.app.home.notes.viewmodel

import kotlinx.coroutines.delay

class AudioUploadResetAfter1500Action(private val model: NotesViewModel) {
    suspend operator fun invoke() {
        delay(1500)
        model._audioUploadState.value = NotesViewModel.AudioUploadState.Idle
    }
}
