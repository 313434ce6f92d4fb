package io.mirozo.app.home.notes

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import io.mirozo.app.home.notes.components.NoteImageItem
import io.mirozo.app.home.notes.components.NotesDetailScreen
import io.mirozo.app.home.notes.components.RichTextNoteContent
import io.mirozo.app.home.recent.LocalVoiceprintViewModel
import io.mirozo.app.host.Host
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: a memo opened from the list is edited, a picture added and saved; the
 * detail then shows the picture as the core holds it (by its token), not the draft's copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class NoteDetailEditTest {
    @Test
    fun pictureAddedInTheDetailShowsOnceSaved() {
        val host = launchSignedIn("7100000030", "ann@example.com", "session=s30")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        // The editor opens with the body focused.
        assertTrue(host.screenText(), host.type("Buy milk") && host.tap("Save"))
        // The new card takes a tap once it has settled in the list.
        until { host.topActivity is NoteDetailActivity || run { host.tap("Buy milk"); false } }
        until { host.screenText().contains("Edit") }
        assertTrue(host.screenText(), host.tap("Edit") && host.tap("Select Image") && host.pick(listOf("generated")))
        assertTrue(host.screenText(), host.screenText().contains("(Draft image 1)") && host.tap("Save"))
        until { host.screenText().let { it.contains("Edit") && it.contains("(Note image 1)") } }
    }

    /** While a link clipped into the memo being written is fetched, the loading dialog says so (not "Deleting…"). */
    @Test
    fun clipWhileEditingShowsItsOwnLoadingText() {
        val host = Host()
        val editor = Robolectric.buildActivity(NoteCreateActivity::class.java).setup().get()
        var answer: ((Boolean, String?) -> Unit)? = null
        editor.setContent {
            CompositionLocalProvider(LocalVoiceprintViewModel provides editor.voiceprintViewModel) {
                NotesDetailScreen(note = editor.noteDraft!!.current, draft = editor.noteDraft, title = "", userName = "",
                    conversationViewModel = editor.conversationViewModel, onBack = {}, onWebLinkClick = {},
                    onClipWebsite = { _, done -> answer = done })
            }
        }
        host.settle()
        assertTrue(host.screenText(), host.tap("Add Link") && host.tap("Paste a link") && host.type("https://example.com/a"))
        assertTrue(host.screenText(), host.tap("Confirm") && host.screenText().contains("Fetching link info"))
        // The answer ends the loading, so no frame is left pending for the next test.
        answer!!(true, null)
        host.settle()
    }

    /** A clipped memo opens on its AI summary tab, showing the summary; its Memo tab shows the memo. */
    @Test
    fun aiSummaryTabShowsTheSummary() {
        val host = Host()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            RichTextNoteContent(title = "", text = "My own notes", aiUrlInfo = NoteAiUrlInfo("https://example.com/a", "The page in short"),
                isInEditMode = false, onBodyClick = {}, onBodyTextChange = {})
        }
        host.settle()
        assertTrue(host.screenText(), host.screenText().let { it.contains("The page in short") && !it.contains("My own notes") })
        assertTrue(host.screenText(), host.tap("Memo") && host.screenText().contains("My own notes"))
    }

    /** A memo card tapped again after its list gave it a new action (a refresh) runs the new one, not the first. */
    @Test
    fun cardTapRunsItsCurrentAction() {
        val host = Host()
        val opened = ArrayList<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            var listed by remember { mutableStateOf("first") }
            val current = listed
            Column {
                Text("Refresh", Modifier.clickable { listed = "second" })
                NoteCard(Note("n1", "t1", NoteContent("Buy milk"), "", NoteExtra()), isSelectionMode = false,
                    onSecondaryAction = { opened += current })
            }
        }
        host.settle()
        assertTrue(host.screenText(), host.tap("Buy milk") && host.tap("Refresh") && host.tap("Buy milk"))
        assertEquals(listOf("first", "second"), opened)
    }

    /** Likewise a tap on a memo's body and a double tap on its picture, outside editing, run the actions of the last composition. */
    @Test
    fun bodyAndPictureTapsRunTheirCurrentActions() {
        val host = Host()
        val done = ArrayList<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var listed by remember { mutableStateOf("first") }
            val current = listed
            Column {
                Text("Refresh", Modifier.clickable { listed = "second" })
                RichTextNoteContent(title = "", text = "Buy milk", images = listOf(NoteImageItem("d1", true, uri = Uri.parse("content://x/1"))),
                    isInEditMode = false, onBodyClick = { done += "body $current" }, onBodyTextChange = {}, onDoubleTapToEdit = { done += "picture $current" })
            }
        }
        host.settle()
        fun edit(v: View): EditText? = (v as? EditText)?.takeIf { "${it.text}" == "Buy milk" } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        fun tapBodyAndPicture() {
            val at = IntArray(2).also { edit(activity.window.decorView)!!.getLocationOnScreen(it) }
            // A single tap counts once the double tap's time has passed.
            assertTrue(host.tapAt(at[0] + 20f, at[1] + 20f))
            host.waitFor(500)
            assertTrue(host.press("Draft image 1", 50) && host.press("Draft image 1", 50))
        }
        tapBodyAndPicture()
        assertTrue(host.tap("Refresh"))
        tapBodyAndPicture()
        assertEquals(listOf("body first", "picture first", "body second", "picture second"), done)
    }
}
