/*
 * Shows one note in a Compose screen and keeps a local edit draft to which images can be attached.
 * The note is opened either by its token alone or with a parceled note. Results from the
 * image-picker and camera launchers pass their URI strings to handleAttachmentUris. That method
 * copies each URI into a temp file in the cache directory and appends it to the draft.
 * startEditingDraft must create the draft before attachments are accepted, and clearDraft deletes
 * the cached files when the activity is finishing.
 */
package io.mirozo.app.home.notes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.showToastRes
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.setting.SettingTheme
import io.mirozo.app.user.api.IUser
import java.io.File
import java.io.IOException
import javax.inject.Inject
import logging.Logger2

@AndroidEntryPoint
class NoteDetailActivity : Hilt_NoteDetailActivity() {
    /**
     * These view models are scoped to this activity through viewModels(). In this class,
     * notesViewModel is read in onCreate to get the repository's rustViewModel.
     */
    internal val notesViewModel: NotesViewModel by viewModels()
    internal val conversationViewModel: ConversationViewModel by viewModels()
    internal val longTranscribeViewModel: LongTranscribeViewModel by viewModels()
    internal val voiceprintViewModel: VoiceprintViewModel by viewModels()

    @Inject lateinit var iUser: IUser

    /**
     * Starts as null and is assigned only in onNewIntent. Because it is Compose state, assigning
     * it recomposes any content that reads it.
     */
    internal var updatedNote by mutableStateOf<Note?>(null)
    /**
     * Null means no edit is in progress. handleAttachmentUris logs and returns while this is null,
     * so startEditingDraft has to run first.
     */
    internal var noteDraft by mutableStateOf<NoteDraft?>(null)

    /**
     * Both launchers are created as field initializers so they are registered before the activity
     * starts, which the Activity Result API requires. Both read their URIs from the
     * "extra_result_uris" string list.
     */
    val pickImagesLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    onPickImagesResult(result)
                }

    val takePhotoLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    onTakePhotoResult(result)
                }

    companion object {
        private const val TAG = "NoteDetailActivity"
        const val EXTRA_NOTE_TOKEN = "extra_note_token"
        const val EXTRA_NOTE = "extra_note"
        const val EXTRA_FROM_MESSAGE = "extra_from_message"
        const val EXTRA_READ_ONLY = "extra_read_only"
        private const val EXTRA_START_LEFT_PX = "extra_start_left_px"
        private const val EXTRA_START_TOP_PX = "extra_start_top_px"
        private const val EXTRA_START_WIDTH_PX = "extra_start_width_px"
        private const val EXTRA_START_HEIGHT_PX = "extra_start_height_px"
        private const val EXTRA_SNAPSHOT_PATH = "extra_snapshot_path"

        /**
         * Carries only the token, so the note itself has to be loaded from it. The bound extras
         * are written only when startBounds is non-null, and the snapshot path only when that is
         * set too.
         */
        fun createIntent(
                context: Context,
                noteToken: String,
                isReadOnly: Boolean = false,
                startBounds: NoteCardBounds? = null,
        ): Intent {
            return Intent(context, NoteDetailActivity::class.java).apply {
                putExtra(EXTRA_NOTE_TOKEN, noteToken)
                putExtra(EXTRA_READ_ONLY, isReadOnly)
                startBounds?.let {
                    putExtra(EXTRA_START_LEFT_PX, it.leftPx)
                    putExtra(EXTRA_START_TOP_PX, it.topPx)
                    putExtra(EXTRA_START_WIDTH_PX, it.widthPx)
                    putExtra(EXTRA_START_HEIGHT_PX, it.heightPx)
                    it.snapshotPath?.let { path -> putExtra(EXTRA_SNAPSHOT_PATH, path) }
                }
            }
        }

        /**
         * Also parcels the whole note, so the screen has it without a lookup. It always sets the
         * from-message flag to true, which createIntent never does.
         */
        fun createIntentWithNote(
                context: Context,
                note: Note,
                isReadOnly: Boolean = false,
                startBounds: NoteCardBounds? = null,
        ): Intent {
            return Intent(context, NoteDetailActivity::class.java).apply {
                putExtra(EXTRA_NOTE, note)
                putExtra(EXTRA_NOTE_TOKEN, note.token)
                putExtra(EXTRA_FROM_MESSAGE, true)
                putExtra(EXTRA_READ_ONLY, isReadOnly)
                startBounds?.let {
                    putExtra(EXTRA_START_LEFT_PX, it.leftPx)
                    putExtra(EXTRA_START_TOP_PX, it.topPx)
                    putExtra(EXTRA_START_WIDTH_PX, it.widthPx)
                    putExtra(EXTRA_START_HEIGHT_PX, it.heightPx)
                    it.snapshotPath?.let { path -> putExtra(EXTRA_SNAPSHOT_PATH, path) }
                }
            }
        }
    }

    /**
     * Evaluated on first access, so it reads whatever intent is current at that moment. From API
     * 33 (TIRAMISU) the typed overload is used; older versions use the deprecated untyped call.
     */
    internal val note: Note? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_NOTE, Note::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_NOTE)
        }
    }
    /**
     * The explicit token extra takes precedence over the parceled note's token. The value is null
     * only when both are missing, and onCreate then finishes. Once computed, it does not change
     * after onNewIntent.
     */
    internal val noteToken: String? by lazy { intent.getStringExtra(EXTRA_NOTE_TOKEN) ?: note?.token }
    internal val isReadOnly: Boolean by lazy { intent.getBooleanExtra(EXTRA_READ_ONLY, false) }
    internal val isFromMessage: Boolean by lazy { intent.getBooleanExtra(EXTRA_FROM_MESSAGE, false) }

    /**
     * Tries to delete each added image's cache file and ignores any failure through runCatching,
     * then drops the draft.
     */
    internal fun clearDraft() {
        noteDraft
                ?.addedImages
                ?.forEach { attachment -> runCatching { attachment.file.delete() } }
        noteDraft = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        // Disables the default window transition for this activity's entry.
        overridePendingTransition(0, 0)

        // With no token, the activity finishes and returns before setContent, so nothing is
        // rendered.
        val token = noteToken
        if (token == null) {
            Logger2.error(TAG, "No note token provided", null)
            finish()
            return
        }

        Logger2.info(TAG, "Detail onCreate: token=$token, hasNote=${note != null}, isFromMessage=$isFromMessage", null)
        // Analytics event keyed by the note token as memo_id.
        AppLogEventSink.onEvent(
            "axon_mobile_memo_detail_view",
            mapOf("memo_id" to token),
        )

        val rustViewModel = notesViewModel.notesRepository.rustViewModel

        setContent {
            SettingTheme {
                // NoteDetailContent(...) returns a composable lambda, and the trailing () invokes
                // it inside the theme.
                NoteDetailContent(this, rustViewModel, token)()
            }
        }
    }

    /**
     * Does nothing if a draft already exists, so an edit in progress is not reset, or if there is
     * no note. original and current start out as the same note.
     */
    internal fun startEditingDraft(fromNote: Note?) {
        if (noteDraft != null) return
        if (fromNote == null) return
        noteDraft =
                NoteDraft(
                        original = fromNote,
                        current = fromNote,
                )
    }

    /**
     * setIntent makes later getIntent calls return the new intent. Only an intent that carries a
     * parceled note updates updatedNote; a token-only intent changes nothing here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        val newNote =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_NOTE, Note::class.java)
                } else {
                    @Suppress("DEPRECATION") intent.getParcelableExtra(EXTRA_NOTE)
                }
        if (newNote != null) {
            Logger2.info(TAG, "onNewIntent: updating note from ${updatedNote?.token} to ${newNote.token}", null)
            updatedNote = newNote
        }
    }

    /**
     * isFinishing is false when the activity is destroyed for a configuration change, so
     * clearDraft runs only on a final close.
     */
    override fun onDestroy() {
        if (isFinishing) clearDraft()
        super.onDestroy()
    }

    /**
     * Builds the new draft in a local variable and assigns noteDraft once at the end. For example,
     * if 2 of 3 URIs copy successfully, the draft gains 2 images and the failure is only logged.
     * If none copy, a failure toast is shown and the draft is left unchanged.
     */
    internal fun handleAttachmentUris(uris: List<Uri>) {
        val currentDraft = noteDraft
        if (currentDraft == null) {
            Logger2.error(TAG, "handleAttachmentUris draft is null, this should not be happened", null)
            return
        }
        if (uris.isEmpty()) {
            Logger2.error(TAG, "handleAttachmentUris uris is empty", null)
            showToastRes(this, R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
            return
        }

        var updatedDraft: NoteDraft = currentDraft
        var copiedCount = 0
        uris.forEach { uri ->
            val cacheFile = copyUriToTempFile(uri)
            if (cacheFile != null) {
                updatedDraft =
                        updatedDraft.addLocalImage(
                                uri = uri,
                                file = cacheFile,
                        )
                copiedCount++
            } else {
                Logger2.error(TAG, "Failed to cache image for uri=$uri", null)
            }
        }

        if (copiedCount == 0) {
            showToastRes(this, R.string.Axon_Mobile_Memos_UploadImageFail_Toast)
            return
        }

        noteDraft = updatedDraft
    }

    /**
     * The extension comes from the MIME type and the match is case-sensitive. "image/png" gives
     * .png, while a null type (treated as empty) or "image/heic" gives .jpg. A null input stream
     * makes this return null. Only IOException is caught here and turned into null.
     */
    internal fun copyUriToTempFile(uri: Uri): File? {
        return try {
            val mimeType = contentResolver.getType(uri).orEmpty()
            val extension =
                    when {
                        mimeType.contains("png", ignoreCase = false) -> ".png"
                        mimeType.contains("webp", ignoreCase = false) -> ".webp"
                        else -> ".jpg"
                    }
            val cacheFile =
                    File.createTempFile("note_image_", extension, cacheDir)
            contentResolver.openInputStream(uri)?.use { inputStream ->
                cacheFile.outputStream().use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
                    ?: return null
            cacheFile
        } catch (e: IOException) {
            Logger2.error(TAG, "Failed to copy uri: $uri", e)
            null
        }
    }

    /**
     * A non-OK result, such as a cancel, is ignored without a message. An empty list is logged
     * with no toast. Each string is parsed with Uri.parse before being handed on.
     */
    internal fun onPickImagesResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val uriStrings =
                result.data?.getStringArrayListExtra("extra_result_uris")
                        ?: emptyList()
        if (uriStrings.isEmpty()) {
            Logger2.error(TAG, "No images selected", null)
            return
        }
        handleAttachmentUris(uriStrings.map { Uri.parse(it) })
    }

    /**
     * Handled the same way as a picker result, except that an empty list shows the save-photo
     * failure toast.
     */
    internal fun onTakePhotoResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        val uriStrings =
                result.data?.getStringArrayListExtra("extra_result_uris")
                        ?: emptyList()
        if (uriStrings.isEmpty()) {
            showToastRes(this, R.string.Axon_Mobile_Memos_SavePhotoFail_Toast)
            return
        }
        handleAttachmentUris(uriStrings.map { Uri.parse(it) })
    }
}
