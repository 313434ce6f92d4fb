/*
 * Hosts a Compose screen that previews notes passed in through its launching intent and, once a
 * page is created from them, closes itself and opens the new chat page through a deep link.
 * createIntent packs the note list and a source type into extras, and the activity reads them
 * lazily, falling back to an empty list and MEMO_MUTI_SELECT. A flash note view model is derived
 * from the Rust view model's user state and handed to the screen through composition locals.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.commonui.R
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.recent.LocalFlashNoteVm
import io.mirozo.app.rust.jvm.RustViewModel
import app.locals.AgeGateLocals
import javax.inject.Inject

@AndroidEntryPoint
class NotePreviewActivity : Hilt_NotePreviewActivity() {

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    @Inject
    lateinit var rustVm: RustViewModel

    private val conversationViewModel: ConversationViewModel by viewModels()
    private val notesViewModel: NotesViewModel by viewModels()

    /**
     * Null when the intent has no list, which createIntent produces for a null or empty selection;
     * the screen then receives an empty list.
     */
    private val selectedNotes by lazy {
        intent.getParcelableArrayListExtra<Note>(EXTRA_SELECTED_NOTES)
    }

    /**
     * An absent or unrecognised value falls back to MEMO_MUTI_SELECT, matching createIntent's
     * default.
     */
    private val createPageSourceType by lazy {
        val sourceValue = intent.getStringExtra(EXTRA_CREATE_PAGE_SOURCE)
        HomeBusinessMonitor.CreatePageSourceType.fromValue(sourceValue)
            ?: HomeBusinessMonitor.CreatePageSourceType.MEMO_MUTI_SELECT
    }

    /**
     * The transition is applied here so that every exit path slides out to the bottom, including
     * onBack and onPageCreated.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)

        setContent {
            val userVm by rustVm.userVM.collectAsState()
            // Keyed on userVm, so a new user state yields a new flash note view model; the
            // DisposableEffect below closes the previous one when the key changes or composition
            // ends.
            val flashNoteVm = remember(userVm) { userVm?.getFlashNoteVm() }
            DisposableEffect(flashNoteVm) {
                onDispose {
                    flashNoteVm?.close()
                }
            }
            CompositionLocalProvider(
                AgeGateLocals.ageGateLocal provides rustVm,
                LocalFlashNoteVm provides flashNoteVm
            ) {
                NotePreviewScreen(
                    conversationViewModel = conversationViewModel,
                    notesViewModel = notesViewModel,
                    selectedNotes = selectedNotes.orEmpty(),
                    createPageSourceType = createPageSourceType,
                    onBack = { finish() },
                    onPageCreated = { pageCreation ->
                        finish()
                        val uri = Uri.Builder()
                            .scheme("mirozo")
                            .authority("client")
                            .path("/chat")
                            .appendQueryParameter("token", pageCreation.pageToken)
                            .appendQueryParameter("url", pageCreation.pageUrl)
                            .appendQueryParameter("is_new", "true")
                            .build()
                        deepLinkManager.startActivityWithDeepLink(this, uri.toString())
                    }
                )
            }
        }
    }

    companion object {
        const val EXTRA_SELECTED_NOTES = "extra_selected_notes"
        private const val EXTRA_CREATE_PAGE_SOURCE = "extra_create_page_source"

        fun createIntent(
            context: Context,
            selectedNotes: List<Note>? = null,
            sourceType: HomeBusinessMonitor.CreatePageSourceType =
                HomeBusinessMonitor.CreatePageSourceType.MEMO_MUTI_SELECT
        ): Intent {
            return Intent(context, NotePreviewActivity::class.java).apply {
                if (!selectedNotes.isNullOrEmpty()) {
                    putParcelableArrayListExtra(
                        EXTRA_SELECTED_NOTES,
                        ArrayList(selectedNotes)
                    )
                }
                // The source type is always written, even when no notes are attached.
                putExtra(EXTRA_CREATE_PAGE_SOURCE, sourceType.value)
            }
        }
    }
}
