/*
 * Waits two seconds, then sets the model's audio upload state back to Idle.
 */
package io.mirozo.app.home.notes.viewmodel

import kotlinx.coroutines.delay

class AudioUploadResetAfter2000Action(private val model: NotesViewModel) {
    suspend operator fun invoke() {
        delay(2000)
        model._audioUploadState.value = NotesViewModel.AudioUploadState.Idle
    }
}
