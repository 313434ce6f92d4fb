/*
 * Unregisters the single-note observer from the activity's view model when the effect leaves
 * composition.
 */
package io.mirozo.app.home.notes

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref.ObjectRef

class SingleNoteObserverDisposer(
    private val observerId: ObjectRef<String?>,
    private val activity: NoteDetailActivity,
) : DisposableEffectResult {
    override fun dispose() {
        // The id is read through the shared ref at dispose time, so an id set after creation is
        // still seen; null skips removal.
        observerId.element?.let {
            activity.notesViewModel.removeSingleNoteObserver(it)
        }
    }

}
