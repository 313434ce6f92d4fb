/*
 * Drives the share receiver screen with ACTION_SEND intents and checks which navigation callback
 * receives the shared Uri. The helper `share` builds the intent and hosts ShareReceiverScreen in a
 * Robolectric ComponentActivity. It then finds the node that shows the option's string resource,
 * fires that node's click action and returns the Uris the callbacks recorded. The test calls it
 * twice with one NotesViewModel, built only after AppContext.init.
 */
package io.mirozo.app.home.share.receiver

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.lifecycle.AppContext
import io.mirozo.app.home.R
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Files shared into the app: a shared image is offered "Save as memo", which opens the note
 * editor with it; a shared audio file is offered "Upload audio", which hands it to transcription.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareFilesTest {

    private fun share(type: String, uri: Uri, option: Int, notes: NotesViewModel): List<Uri> {
        val routed = ArrayList<Uri>()
        val intent = Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the content-preview and transcribe-audio callbacks record into `routed`; every
            // other route is ignored, so a share sent elsewhere returns an empty list and fails
            // the assertion.
            ShareReceiverScreen(intent, notes, onClose = {}, onNavigateToNotes = {}, onNavigateToContentPreview = { routed += it },
                onNavigateToContentPreviewWithUrl = { _, _ -> }, onNavigateToTasksWithFiles = {}, onNavigateToTasksWithText = {},
                onNavigateToTranscribeAudio = { routed += it })
        }
        // Depth-first walk of the view tree that returns the first view implementing
        // ViewRootForTest, the Compose root that exposes the semantics owner; it returns null when
        // there is none.
        fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }
        val label = activity.getString(option)
        var button: SemanticsNode? = null
        // The block returns true only once a node with the label is found, so the search is
        // repeated until composition has produced the button.
        until {
            // Merged semantics (true) fold a button's child text into the button's own node, so
            // the node matched by text is the one carrying OnClick.
            button = compose(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(true)
                ?.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
            button != null
        }
        // Invokes the click action directly instead of sending touch events; the `!!` throws if
        // the matched node has no click action.
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        return routed
    }

    @Test
    fun sharedImageAndAudioReachTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val notes = NotesViewModel(app, NotesRepository(signedInRust()))
        val image = Uri.parse("content://media/external/images/media/7")
        assertEquals(listOf(image), share("image/png", image, R.string.Axon_Mobile_Share_SaveAsMemo_Button, notes))
        val audio = Uri.fromFile(File(app.cacheDir, "talk.m4a"))
        assertEquals(listOf(audio), share("audio/mp4", audio, R.string.Axon_Mobile_Memos_UploadAudio_Button, notes))
    }
}
