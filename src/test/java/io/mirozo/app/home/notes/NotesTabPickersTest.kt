/*
 * Both tests hand a built ActivityResult straight to the picker result handlers instead of going
 * through the system pickers. The audio result flows through NotesViewModel and its repository
 * over a signed-in core, and the test polls the view model's state. The image result is checked
 * only by the Intent that the handler starts from the given activity.
 */
package io.mirozo.app.home.notes

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import app.lifecycle.AppContext
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the notes tab's menu: the gallery's picked images open the note editor with
 * them, and a picked audio file becomes a note of its transcript through the core's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotesTabPickersTest {

    @Test
    fun pickedAudioFileBecomesANote() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val notes = NotesViewModel(app, NotesRepository(signedInRust()))
        // Loaded first so that dataState holds the list that the later poll reads.
        notes.loadInitialData()
        // One second of loud 16 kHz, 16-bit audio.
        val audio = File(app.cacheDir, "memo.pcm").apply { writeBytes(ByteArray(32000) { i -> if (i % 2 == 1) 0x40 else 0 }) }

        // The file is 32000 bytes, which is 16000 two-byte samples or one second at 16 kHz,
        // matching the 1.0 seconds the transcript is expected to state.
        onAudioPickerResult(CoroutineScope(Dispatchers.IO), app, notes, ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio))))

        // The upload state reaches Success first, and the list is then polled separately for the
        // transcript note.
        until { notes.audioUploadState.value == NotesViewModel.AudioUploadState.Success }
        until { notes.dataState.value.notes.any { it.content.text.startsWith("Voice recording of 1.0 seconds: clear sound") } }
    }

    @Test
    fun pickedImagesOpenTheNoteEditor() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val picked = arrayListOf("content://media/external/images/1", "content://media/external/images/2")

        // The uri strings go under the extra key the handler reads; the assertion below expects
        // the same list, in the same order.
        onPhotoPickerResult(activity, ActivityResult(Activity.RESULT_OK, Intent().putStringArrayListExtra("extra_photo_picker_result_uris", picked)))

        // This returns the Intent that the handler started from the activity, without running the
        // editor.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NoteCreateActivity::class.java.name, started.component?.className)
        assertEquals(picked, started.getParcelableExtra("extra_preview_content", PreviewContent::class.java)?.imageUris)
    }
}
