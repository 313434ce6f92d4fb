/*
 * Opens note screens for deep link paths: canHandle accepts exactly /note and /note/detail. handle
 * routes /note to RecentListActivity on the notes tab, and /note/detail to NoteDetailActivity for
 * a note_id query parameter. Launch failures are caught and returned as DeepLinkResult.Error
 * instead of propagating, and a missing note_id is reported the same way.
 */
package io.mirozo.app.home.deeplink

import android.content.Context
import android.content.Intent
import io.mirozo.app.deeplink.DeepLinkHandler
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.deeplink.IDeepLinkHandler
import io.mirozo.app.home.notes.NoteDetailActivity
import io.mirozo.app.home.recent.RecentListActivity
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NoteDeepLinkHandler @Inject constructor() : IDeepLinkHandler {

    companion object {
        /**
         * Paths are compared by exact string equality, so /note/ with a trailing slash or /notes
         * is rejected.
         */
        private const val PATH_NOTE = "/note"
        private const val PATH_NOTE_DETAIL = "/note/detail"
        private const val PARAM_NOTE_ID = "note_id"
    }

    override fun canHandle(request: DeepLinkRequest): Boolean {
        val path = request.path ?: return false
        val result = when (path) {
            PATH_NOTE, PATH_NOTE_DETAIL -> true
            else -> false
        }
        Logger2.d("NoteDeepLinkHandler", "canHandle: path=$path, result=$result", null)
        return result
    }

    override fun handle(context: Context, request: DeepLinkRequest): DeepLinkResult {
        Logger2.d("NoteDeepLinkHandler", "Handling note deeplink: ${request.uri}", null)

        // NotFound is only reachable when handle receives a path that canHandle would have
        // rejected.
        return when (request.path) {
            PATH_NOTE -> handleNotesTab(context)
            PATH_NOTE_DETAIL -> handleNoteDetail(context, request)
            else -> DeepLinkResult.NotFound
        }
    }

    /**
     * Handle /note - Open RecentListActivity with Notes tab
     */
    private fun handleNotesTab(context: Context): DeepLinkResult {
        Logger2.d("NoteDeepLinkHandler", "Opening Notes tab", null)

        val intent = RecentListActivity.createIntent(context).apply {
            // "notes" is the value HomeDeepLinkHandler maps to SwitchToTab(RecentTab.Notes).
            putExtra("initial_tab", "notes")
            // NEW_TASK lets a non-Activity context start the activity. CLEAR_TOP finishes the
            // activities above an existing RecentListActivity in that task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Any exception from startActivity, such as ActivityNotFoundException, becomes an Error
        // carrying its message.
        try {
            context.startActivity(intent)
            Logger2.d("NoteDeepLinkHandler", "Started RecentListActivity with Notes tab", null)
            return DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.e("NoteDeepLinkHandler", "Failed to start RecentListActivity", e)
            return DeepLinkResult.Error("Failed to open Notes tab: ${e.message}")
        }
    }

    /**
     * Handle /note/detail - Open NoteDetailActivity with noteId
     */
    private fun handleNoteDetail(context: Context, request: DeepLinkRequest): DeepLinkResult {
        val noteId = request.getQueryParameter(PARAM_NOTE_ID)

        // An empty value is treated like a missing one, so /note/detail?note_id= returns Error
        // without starting anything.
        if (noteId.isNullOrEmpty()) {
            Logger2.e("NoteDeepLinkHandler", "Missing note_id parameter", null)
            return DeepLinkResult.Error("Missing note_id parameter")
        }

        Logger2.d("NoteDeepLinkHandler", "Opening note detail: noteId=$noteId", null)

        val intent = NoteDetailActivity.createIntent(context, noteId).apply {
            // Only NEW_TASK is added here, not CLEAR_TOP as in the notes tab route.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
            Logger2.d("NoteDeepLinkHandler", "Started NoteDetailActivity with noteId=$noteId", null)
            return DeepLinkResult.Success
        } catch (e: Exception) {
            Logger2.e("NoteDeepLinkHandler", "Failed to start NoteDetailActivity", e)
            return DeepLinkResult.Error("Failed to open note: ${e.message}")
        }
    }
}
