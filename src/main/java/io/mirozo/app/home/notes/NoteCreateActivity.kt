/*
 * Collects a new note from intent extras and screen input into a NoteDraft, then hands the draft
 * to NotesViewModel for creation. The companion builders pack a PreviewContent and a source-type
 * string into the intent, and the activity reads them back lazily. onCreate seeds the draft with
 * one empty note, applies any text, caches images through handleAttachmentUris and requests link
 * data for the first URL. The two launchers send picked or captured images down the same caching
 * path. noteDraft and pendingPreviewUrl are Compose state read by NoteCreateScreen and written on
 * the main thread; cached image files belong to the draft until clearDraft deletes them.
 */
package io.mirozo.app.home.notes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.showToastRes
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.activity.viewModels
import androidx.core.net.toUri
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.business.shared.conversation.ConversationViewModel
import io.mirozo.app.commonui.utils.edgeToEdgeWithTransparentNavBar
import io.mirozo.app.home.R
import io.mirozo.app.home.conversation.viewmodel.LongTranscribeViewModel
import io.mirozo.app.home.conversation.viewmodel.VoiceprintViewModel
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSourceType
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import javax.inject.Inject

@AndroidEntryPoint
class NoteCreateActivity : Hilt_NoteCreateActivity() {
    companion object {
        private const val TAG = "NoteCreateActivity"
        private const val EXTRA_PREVIEW_CONTENT = "extra_preview_content"
        private const val EXTRA_SOURCE_TYPE = "extra_source_type"

        /**
         * Every other builder funnels through here; the source type travels as its string value
         * and is turned back into the enum by sourceType.
         */
        fun createIntent(
            context: Context,
            content: PreviewContent,
            sourceType: String
        ): Intent {
            return Intent(context, NoteCreateActivity::class.java).apply {
                putExtra(EXTRA_PREVIEW_CONTENT, content)
                putExtra(EXTRA_SOURCE_TYPE, sourceType)
            }
        }

        /**
         * Create an empty note editor intent for manual note creation.
         */
        fun createIntentEmpty(
            context: Context,
            sourceType: CreateMemoSourceType = CreateMemoSourceType.KEYBOARD
        ): Intent {
            // Empty lists and no body text, so onCreate adds nothing and the screen is told the
            // note is empty.
            return createIntent(context, PreviewContent(imageUris = ArrayList(), webUrls = ArrayList()), sourceType.value)
        }

        /**
         * Create a note editor intent with initial text content.
         */
        fun createIntentWithBodyText(
            context: Context,
            bodyText: String,
            sourceType: CreateMemoSourceType = CreateMemoSourceType.SYSTEM_SHARE
        ): Intent {
            return createIntent(
                context,
                PreviewContent(imageUris = ArrayList(), webUrls = ArrayList(), bodyText = bodyText),
                sourceType.value
            )
        }

        /**
         * Create a note editor intent with image attachments.
         */
        fun createIntentWithImages(
            context: Context,
            imageUris: List<Uri>,
            sourceType: CreateMemoSourceType = CreateMemoSourceType.UPLOAD_IMAGE,
            isOriginal: Boolean = false
        ): Intent {
            // URIs are stored as strings in PreviewContent; onCreate turns them back with toUri
            // before caching.
            return createIntent(
                context,
                PreviewContent(
                    imageUris = ArrayList(imageUris.map { it.toString() }),
                    webUrls = ArrayList(),
                    isOriginal = isOriginal
                ),
                sourceType.value
            )
        }
    }

    /**
     * Read once, on first access; API 33 and up use the typed overload. It is null when the extra
     * is absent, and then onCreate skips all initial content.
     */
    internal val previewContent: PreviewContent? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_PREVIEW_CONTENT, PreviewContent::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_PREVIEW_CONTENT)
        }
    }
    /**
     * The string extra is null when absent, and it is passed to fromValue as is.
     */
    internal val sourceType: CreateMemoSourceType? by lazy {
        CreateMemoSourceType.fromValue(intent.getStringExtra(EXTRA_SOURCE_TYPE))
    }
    internal val notesViewModel: NotesViewModel by viewModels()
    internal val conversationViewModel: ConversationViewModel by viewModels()
    /**
     * Compose state, so the screen recomposes on each reassignment; clearDraft sets it back to
     * null.
     */
    internal var noteDraft: NoteDraft? by mutableStateOf(null)

    /**
     * Only RESULT_OK is handled, so a cancelled picker does nothing. A result with no URI list is
     * treated as an empty list and is only logged.
     */
    internal val pickImagesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUris = result.data?.getStringArrayListExtra(
                "extra_photo_picker_result_uris"
            ) ?: emptyList()
            val isOriginal = result.data?.getBooleanExtra(
                "extra_photo_picker_is_original",
                false
            ) ?: false

            Logger2.info(
                TAG,
                "Image picker result: ${resultUris.size} images, isOriginal: $isOriginal"
            )
            if (resultUris.isNotEmpty()) {
                val uris = resultUris.map { it.toUri() }
                handleAttachmentUris(
                    uris = uris,
                    isOriginal = isOriginal
                )
            } else {
                Logger2.error(
                    TAG,
                    "No images selected"
                )
            }
        }
    }
    /**
     * Camera results are always cached as non-original. An empty result shows a save-failure
     * toast, whereas the picker only logs.
     */
    internal val takePhotoLauncher  = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultUris = result.data?.getStringArrayListExtra(
                "extra_result_uris"
            ) ?: emptyList()
            val isOriginal = false

            Logger2.info(
                TAG,
                "Take photo result: ${resultUris.size} images, isOriginal: $isOriginal"
            )

            if (resultUris.isNotEmpty()) {
                val uris = resultUris.map { it.toUri() }
                handleAttachmentUris(
                    uris = uris,
                    isOriginal = isOriginal
                )
            } else {
                showToastRes(this, R.string.Axon_Mobile_Memos_SavePhotoFail_Toast)
            }
        }
    }

    @Inject
    lateinit var iUser: IUser
    @Inject
    lateinit var rustVm: RustViewModel
    /**
     * Holds the URL whose link request is running; the request callback clears it whether or not
     * the request succeeded.
     */
    internal var pendingPreviewUrl: String? by mutableStateOf(null)

    internal val longTranscribeViewModel: LongTranscribeViewModel by viewModels()
    internal val voiceprintViewModel: VoiceprintViewModel by viewModels()

    /**
     * The exit animation mirrors the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            io.mirozo.app.commonui.R.anim.stay,
            io.mirozo.app.commonui.R.anim.slide_out_bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        edgeToEdgeWithTransparentNavBar()
        overridePendingTransition(
            io.mirozo.app.commonui.R.anim.slide_in_bottom,
            io.mirozo.app.commonui.R.anim.stay
        )

        // The same empty note is both the original and the current note, and it is also given to
        // the screen.
        val emptyNote = createEmptyNote()
        noteDraft = NoteDraft(emptyNote, emptyNote)

        previewContent?.let { content ->
            Logger2.debug(
                TAG,
                "Processing initial content: images=${content.imageUris.size}, urls=${content.webUrls.size}, bodyText=${content.bodyText?.take(50)}"
            )

            // Blank or whitespace-only shared text is ignored.
            if (!content.bodyText.isNullOrBlank()) {
                noteDraft = noteDraft?.withUpdatedText(content.bodyText)
            }

            if (content.imageUris.isNotEmpty()) {
                // Runs on the main thread, like the picker results, so the draft is only read and
                // written there alongside the link callback.
                GlobalScope.launch(Dispatchers.Main) {
                    handleAttachmentUris(content.imageUris.map { it.toUri() }, isOriginal = false)
                }
            }

            if (content.webUrls.isNotEmpty()) {
                // Only the first URL is used; any further URLs in the extras are dropped.
                val firstUrl = content.webUrls.first()
                Logger2.debug(TAG, "Adding URL: $firstUrl")
                pendingPreviewUrl = firstUrl
                // The request is built from the current draft note. Only the links of its result
                // go into the draft's current note, so edits made during the request are kept.
                notesViewModel.prepareWebLinkNote(noteDraft?.current ?: emptyNote, firstUrl) { success, updatedNote, error ->
                    pendingPreviewUrl = null
                    // On failure, the draft keeps its links unchanged and the user sees a toast.
                    if (success && updatedNote != null) {
                        noteDraft = noteDraft?.let { it.withUpdatedCurrent(it.current.copy(content = it.current.content.copy(webLinks = updatedNote.content.webLinks))) }
                    } else {
                        Logger2.error(TAG, "Failed to add URL: $error")
                        showToastRes(this, R.string.Axon_Mobile_Memos_EditSaveFail_Toast)
                    }
                }
            }
        }

        setContent {
            // The note counts as non-empty only if some extra carries content. For example, body
            // text of "  " with no images or URLs still yields true, as does a missing
            // PreviewContent.
            val isNoteEmpty = previewContent?.let { content ->
                content.imageUris.isEmpty() &&
                    content.webUrls.isEmpty() &&
                    content.bodyText.isNullOrBlank()
            } ?: true

            NoteCreateScreen(this, emptyNote, isNoteEmpty).Content()
        }
    }

    override fun onDestroy() {
        // Cached files are deleted only when the activity is really finishing, not when it is
        // destroyed for recreation.
        if (isFinishing) {
            clearDraft()
        }
        super.onDestroy()
    }

    /**
     * Copies each URI into a cache file and adds it to the draft, tolerating partial failure. For
     * example, with 3 URIs where one copy fails, two images are added and there is no toast; if
     * all 3 fail, a toast is shown and the draft is left unchanged.
     */
    internal fun handleAttachmentUris(uris: List<Uri>, isOriginal: Boolean = false) {
        val currentDraft = noteDraft
        if (currentDraft == null) {
            Logger2.error(TAG, "handleAttachmentUris draft is null")
            return
        }

        // An empty list is treated as an error, unlike the launchers, which filter empty lists
        // before calling here.
        if (uris.isEmpty()) {
            Logger2.error(TAG, "handleAttachmentUris uris is empty")
            showToastRes(this, R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast)
            return
        }

        // Images are added to a local copy so noteDraft is reassigned once, after all copies are
        // done.
        var updatedDraft: NoteDraft = currentDraft
        var successCount = 0

        uris.forEach { uri ->
            val tempFile = copyUriToTempFile(uri)
            if (tempFile != null) {
                updatedDraft = updatedDraft.addLocalImage(
                    uri = uri,
                    file = tempFile,
                    isOriginal = isOriginal
                )
                successCount++
            } else {
                Logger2.error(TAG, "Failed to cache image for uri=$uri")
            }
        }

        if (successCount == 0) {
            showToastRes(this, R.string.Axon_Mobile_Memos_UploadImageFail_Toast)
            return
        }

        noteDraft = updatedDraft
    }

    /**
     * The extension is chosen by substring match on the MIME type: "image/png" gives .png, while a
     * null or unknown type falls back to .jpg. The method returns null if the stream cannot be
     * opened or an IOException occurs.
     */
    internal fun copyUriToTempFile(uri: Uri): File? {
        return try {
            val mimeType = contentResolver.getType(uri).orEmpty()
            val extension = when {
                mimeType.contains("png") -> ".png"
                mimeType.contains("webp") -> ".webp"
                else -> ".jpg"
            }
            // createTempFile inserts a generated name part between prefix and suffix, so
            // concurrent images in cacheDir do not collide.
            val tempFile = File.createTempFile(
                "note_image_",
                extension,
                cacheDir
            )
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            } ?: return null
            tempFile
        } catch (e: IOException) {
            Logger2.error(TAG, "Failed to copy uri: $uri", e)
            null
        }
    }


    /**
     * The token is derived from the current millisecond, so two notes created in the same
     * millisecond share it.
     */
    internal fun createEmptyNote(): Note {
        return Note(
            nodeToken = "",
            token = "temp_${System.currentTimeMillis()}",
            content = NoteContent(text = ""),
            title = "",
            extra = NoteExtra()
        )
    }

    /**
     * Deletion failures are swallowed so that every file gets a delete attempt before the draft is
     * dropped.
     */
    fun clearDraft() {
        noteDraft?.addedImages?.forEach { image ->
            runCatching { image.file.delete() }
        }
        noteDraft = null
    }

    /**
     * Builds the create request from the draft's current note. Blank text and title become null,
     * and links with blank URLs are dropped. The work runs on the IO dispatcher, and onResult is
     * always invoked on the main thread exactly once.
     */
    fun createNoteFromDraft(draft: NoteDraft, onResult: (Note?, LccException?) -> Unit) {
        val note = draft.current
        val text = note.content.text?.takeIf { it.isNotBlank() }
        val title = note.title?.takeIf { it.isNotBlank() }
        val imagesToUpload = draft.addedImages
        val webUrlsToCreate = note.content.webLinks.mapNotNull { it.url.takeIf(String::isNotBlank) }

        Logger2.debug(
            TAG,
            "Creating note: text=$text, title=$title, images=${imagesToUpload.size}, urls=${webUrlsToCreate.size}"
        )

        imagesToUpload.forEachIndexed { index, image ->
            Logger2.debug(
                TAG,
                "  Image $index: ${image.file.name}, isOriginal=${image.isOriginal}"
            )
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val savedNote = notesViewModel.createNoteWithDraftImages(
                    text = text,
                    draftImages = imagesToUpload,
                    urls = webUrlsToCreate
                ).let { created ->
                    // The create request has no title field: a typed title is set by editing the new note.
                    if (title == null) created
                    else created.copy(title = title).also { notesViewModel.notesRepository.updateNote(created, it).getOrThrow() }
                }
                withContext(Dispatchers.Main) {
                    onResult(savedNote, null)
                }
            } catch (error: Exception) {
                Logger2.error(TAG, "Failed to create note", error)
                withContext(Dispatchers.Main) {
                    // Exceptions that are not LccException reach the caller as a pair of nulls.
                    onResult(null, error as? LccException)
                }
            }
        }
    }
}
