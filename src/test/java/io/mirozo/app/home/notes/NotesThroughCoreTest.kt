package io.mirozo.app.home.notes

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.os.Looper
import app.lifecycle.AppContext
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Notes through the notes view model, its repository and the core's stand-in:
 * a text note and a clipped link become notes of the list, an edit is saved to the note, a tag
 * added to one note lists that note, and only it, under the tag, and a deleted note leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotesThroughCoreTest {

    private fun newRust(): RustViewModel {
        AppContext.init(RuntimeEnvironment.getApplication())
        return signedInRust()
    }

    @Test
    fun notesAreCreatedEditedTaggedAndDeleted() {
        val rust = newRust()
        val app = RuntimeEnvironment.getApplication()
        val notes = NotesViewModel(app, NotesRepository(rust))
        notes.loadInitialData()

        // The typed text becomes a note; a clipped link becomes a note of its page.
        val text = runBlocking { notes.createNote(text = "Buy milk and eggs") }
        assertEquals("Buy milk and eggs", text.content.text)
        val link = runBlocking { notes.createNote(urls = listOf("https://example.com/best-hiking-trails")) }
        assertEquals(listOf("https://example.com/best-hiking-trails"), link.content.webLinks.map { it.url })
        until { notes.dataState.value.notes.map { it.token }.containsAll(listOf(text.token, link.token)) }

        // The tag added to the text note lists that note, and not the link's, under the tag.
        val tagId = runBlocking { notes.addTag(text, "groceries") }.getOrThrow()
        val tags = runBlocking { notes.loadUserTagList() }.getOrThrow()
        assertEquals(listOf("groceries"), tags.map { it.tagName })
        val byTag = NotesViewModel(app, NotesRepository(rust))
        byTag.setTagMode(tagId)
        byTag.loadInitialData()
        until { byTag.dataState.value.notes.isNotEmpty() }
        assertEquals(listOf(text.token), byTag.dataState.value.notes.map { it.token })

        // The edited draft is saved to the note; the deleted note leaves the list.
        var saved: Note? = null
        notes.applyDraft(NoteDraft(text, text.copy(content = text.content.copy(text = "Buy milk and bread")))) { ok, note, _ ->
            if (ok) saved = note
        }
        until { saved != null }
        assertEquals("Buy milk and bread", runBlocking { notes.getFlashNote(text.token) }?.content?.text)
        notes.deleteNotes(listOf(link.nodeToken))
        until { notes.dataState.value.notes.none { it.token == link.token } }
    }
}
