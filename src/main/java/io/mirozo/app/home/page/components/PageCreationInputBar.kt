/*
 * Renders the page-creation prompt bar: it reads prompt state from a PageViewModel and template
 * state from a template view model, both taken from composition locals, and falls back to fixed
 * null or empty states when either is missing. On first composition it restores the saved input
 * mode from key-value storage. Photo, camera and file launchers pass their results to
 * PickerResultHandler, and the attachment sheet, template list and skill picker feed the ViewModel
 * or the shared InputTextController. Typed or spoken text goes through createPage, which counts
 * attachments, picks a source type and starts runCreatePage in a coroutine. While that runs, the
 * isCreatingPage flag blocks resubmission and shows a loading dialog.
 */
package io.mirozo.app.home.page.components

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import io.mirozo.app.business.shared.recording.InputTextController
import io.mirozo.app.business.shared.recording.RecordingButtonConfig
import io.mirozo.app.business.shared.recording.RecordingUIConfig
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.commonui.R as CommonUiR
import io.mirozo.app.home.R
import io.mirozo.app.home.components.recording.BaseInputRecordingOverlay
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.notes.ImagePickerActivity
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.attachment.AttachmentBottomSheet
import io.mirozo.app.home.task.templates.TemplateActivity
import io.mirozo.app.photopicker.picker.PhotoPickerActivity
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.recent.LocalPageViewModel
import io.mirozo.app.home.recent.LocalTemplateViewModel
import io.mirozo.app.home.task.templates.TemplateUiState
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.utils.PromptPlaceholderParser
import io.mirozo.app.kv.KVStorageProvider
import kotlinx.coroutines.launch
import logging.Logger2

/**
 * Page creation input bar component
 *
 * This component encapsulates the complete UI and logic for creating pages.
 *
 * @param modifier Modifier for layout customization
 * @param inputController Shared input controller for text and memo placeholders
 * @param onPageCreated Callback when page is created successfully
 * @param onTemplateSelected Template selection callback
 * @param inputModeEnabled Input mode enabled status
 * @param sourceType Page creation source type (Keyboard/Voice/Templates)
 * @param startPadding Padding for the recording overlay
 */
@Composable
fun PageCreationInputBar(
    modifier: Modifier = Modifier,
    inputController: InputTextController,
    onPageCreated: (String, String?) -> Unit,
    onTemplateSelected: ((Template, PageCategory?) -> Unit)? = null,
    inputModeEnabled: Boolean = false,
    sourceType: CreatePageSourceType? = null,
    startPadding: Dp = 58.dp,
    endPadding: Dp = startPadding,
    onSizeChanged: ((IntSize) -> Unit)? = null,
    onInputTextChanged: ((String) -> Unit)? = null,
    focusable: Boolean = false,
    placeholder: String? = null,
    trailingContent: ((Boolean) -> Unit)? = null
) {
    // The context is kept for storage access, intents and string lookups inside callbacks that run
    // outside composition.
    val context = LocalContext.current
    // Page creation and picker handling run in this scope, so they are cancelled when the bar
    // leaves composition.
    val scope = rememberCoroutineScope()
    val pageViewModel = LocalPageViewModel.current
    // Either view model may be null, and every use below goes through a safe call or a null check,
    // so the bar still draws without them; sends then do nothing.
    val templateViewModel = LocalTemplateViewModel.current

    // Input mode from the ViewModel, null when no ViewModel is provided
    val inputMode by pageViewModel?.inputMode?.collectAsState()
        ?: remember { mutableStateOf<Boolean?>(null) }

    // Restore saved mode state on first composition
    LaunchedEffect(Unit) {
        // Any exception from opening storage or reading the key falls to the catch branch, so a
        // storage fault never stops the bar from composing.
        try {
            val storage = KVStorageProvider.getDefaultStorage(context)
            // A missing key reads as false, so a first launch starts with the input mode off.
            val savedMode = storage.getBoolean("recording_input_bar_mode", false)
            Logger2.i("PageCreationInputBar", "Loading saved input mode: $savedMode", null)
            // The catch branch makes the same call with false, so the ViewModel is offered a
            // starting mode whether or not the read succeeds.
            pageViewModel?.initInputModeIfNeeded(savedMode)
        } catch (e: Exception) {
            // The exception is logged and then replaced by the default mode.
            Logger2.e("PageCreationInputBar", "Failed to load input mode from KV", e)
            pageViewModel?.initInputModeIfNeeded(false)
        }
    }

    // Observe upload state
    val uploadState by pageViewModel?.uploadState?.collectAsState()
        ?: remember { mutableStateOf<PageViewModel.PageUploadState?>(null) }

    // Observe selected template
    val selectedTemplate by pageViewModel?.selectedTemplate?.collectAsState()
        ?: remember { mutableStateOf<Template?>(null) }

    // Image attachments of the selected template
    val templateImageAttachments = remember(selectedTemplate) {
        // This is recomputed only when the selected template changes; with no template, or a
        // template without image tokens, the list is empty.
        selectedTemplate?.attachmentTokens?.filter { it.isImage } ?: emptyList()
    }

    // The category drives which template subtype the template view model loads; see the effect
    // below.
    val selectedCategory by pageViewModel?.selectedCategory?.collectAsState()
        ?: remember { mutableStateOf<PageCategory?>(null) }
    // The template view model's state may still describe an earlier subtype, so the two values
    // below compare subtypes before using it.
    val templateUiState by templateViewModel?.uiState?.collectAsState()
        ?: remember { mutableStateOf<TemplateUiState?>(null) }
    // Templates are shown only when the loaded subtype matches the selected category's. For
    // example, just after switching from DOC to SLIDES, the state still holds the DOC subtype, so
    // the list is empty until initialize loads SLIDES.
    val templates = if (templateUiState?.currentSubType == selectedCategory?.templateSubType) {
        templateUiState?.currentCategoryState?.templates ?: emptyList()
    } else {
        emptyList()
    }
    // A subtype mismatch counts as loading. When both subtypes are null they match, so the result
    // is false, with an empty list.
    val isLoading = if (templateUiState?.currentSubType == selectedCategory?.templateSubType) {
        templateUiState?.currentCategoryState?.isLoading ?: false
    } else {
        true
    }

    // Initialize template subtype when category is selected
    LaunchedEffect(selectedCategory) {
        // Clearing the category (null) starts no load and leaves the template view model as it
        // was.
        selectedCategory?.let { category ->
            Logger2.i(
                "PageCreationInputBar",
                "Category changed, initializing TemplateViewModel with ${category.templateSubType}",
                null
            )
            // The effect is keyed on the category, so this runs once per category change and not
            // on every recomposition.
            templateViewModel?.initialize(category.templateSubType)
        }
    }

    // Observe input controller state for cross-component sync
    val currentInputText by inputController.text.collectAsState()
    val memoRanges by inputController.placeholderRanges.collectAsState()

    // Get selected memos
    val selectedMemos by pageViewModel?.selectedMemos?.collectAsState()
        ?: remember { mutableStateOf<List<Note>>(emptyList()) }

    // Page creation state
    val isCreatingPage = remember { mutableStateOf(false) }
    // The "+" button opens the attachment sheet (photos, camera, files, memos, connectors, skills).
    val showAttachmentSheet = remember { mutableStateOf(false) }

    // Page creation function
    fun createPage(
        content: String,
        voiceRecordingDuration: Int?
    ) {
        // This guards against a second submission while one is running. runCreatePage clears the
        // flag when it ends. Without a ViewModel, nothing happens.
        if (!isCreatingPage.value && pageViewModel != null) {
            // The flag is set before the coroutine starts, so a second send in the same frame
            // already sees it as true.
            isCreatingPage.value = true

            // Without a template the id is null and is passed on as null.
            val templateId = selectedTemplate?.id

            // The memo tokens keep the order of the selected memos.
            val memoTokens = selectedMemos.map { it.token }

            // Count attachments
            // Template attachments
            val templateAttachmentTokens = selectedTemplate?.attachmentTokens ?: emptyList()
            // Template tokens count toward the image total when they are images and toward the
            // file total either way.
            val templateImageCount = templateAttachmentTokens.count { it.isImage }
            // With 3 template tokens of which 1 is an image, this gives 2.
            val templateFileCount = templateAttachmentTokens.size - templateImageCount

            // Input attachments (from input bar, separate from template)
            val uploadingImageCount = uploadState?.uploadingFiles?.values?.count {
                // Uploads still in progress are counted by their declared type, and finished
                // uploads by their isImage flag below; a null upload state gives 0.
                it.fileType == PageViewModel.AttachmentType.IMAGE
            } ?: 0
            val uploadedImageCount = uploadState?.uploadedFiles?.count { it.isImage } ?: 0

            // For example, 1 image uploading, 1 uploaded and 1 template image give 3.
            val totalImageCount = uploadingImageCount + uploadedImageCount + templateImageCount

            // This counts every input upload, in progress or finished, of any type.
            val inputAttachmentCount = (uploadState?.uploadingFiles?.size ?: 0) +
                (uploadState?.uploadedFiles?.size ?: 0)
            // Traced with 3 input uploads, 3 images in total and template counts of 1 file and 1
            // image: 3 - 3 + 1 + 1 = 2.
            val totalFileCount = inputAttachmentCount - totalImageCount + templateFileCount + templateImageCount

            // Determine source type (explicit param > template > voice > keyboard)
            val finalSourceType = sourceType ?: when {
                // A selected template takes precedence over voice, so a voice send with a template
                // selected is reported as TEMPLATES.
                selectedTemplate != null -> CreatePageSourceType.TEMPLATES
                // Only the voice path passes a duration; a typed send passes null and lands on
                // KEYBOARD.
                voiceRecordingDuration != null -> CreatePageSourceType.VOICE
                else -> CreatePageSourceType.KEYBOARD
            }

            // Only the first 50 characters of the prompt are logged.
            Logger2.i(
                "PageCreationInputBar",
                "Creating page: text=${content.take(50)}, memos=${memoTokens.size}, files=${totalFileCount}, images=${totalImageCount}, templateId=${templateId}, sourceType=${finalSourceType}",
                null
            )

            // Launch in coroutine scope
            scope.launch {
                // The MutableState itself is passed, not its value, so the coroutine can reset the
                // flag after this composition frame has passed.
                runCreatePage(
                    pageViewModel,
                    content,
                    memoTokens,
                    finalSourceType,
                    voiceRecordingDuration,
                    totalFileCount,
                    totalImageCount,
                    templateId,
                    inputController,
                    onPageCreated,
                    context,
                    isCreatingPage
                )
            }
        }
    }

    // Sync input mode and notify the parent when the input text changes
    LaunchedEffect(currentInputText) {
        // Typing while the input mode is off turns it on
        if (currentInputText.isNotEmpty() && inputMode == false) {
            // Only an explicit false is switched; a null mode, before initialization or with no
            // ViewModel, is left alone.
            pageViewModel?.setInputMode(true)
        }
        // The effect also runs on first composition, so the parent receives the initial text, even
        // when it is empty.
        onInputTextChanged?.invoke(currentInputText)
    }

    // File attachment launchers: 0 the in-app photo picker, 1 the camera, any other the files.
    val fileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { PickerResultHandler(scope, context, it, 2)(result) }
    }

    // Like the other launchers, its result is dropped when there is no ViewModel to receive it.
    val photoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { PickerResultHandler(scope, context, it, 0)(result) }
    }

    // The camera intent is built by ImagePickerActivity, and its result goes through the same
    // handler with mode 1.
    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        pageViewModel?.let { PickerResultHandler(scope, context, it, 1)(result) }
    }

    // The full template list returns the chosen template with its parsed prompt.
    val templateLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        TemplateActivity.getTemplateResult(result.data)?.let { selection ->
            pageViewModel?.setSelectedTemplate(selection.template)
            // The parsed prompt replaces whatever was typed, along with its placeholder ranges.
            inputController.setText(selection.parsedPrompt, selection.placeholderRanges)
            // The parent receives the template together with the category selected at that moment,
            // which may be null.
            onTemplateSelected?.invoke(selection.template, selectedCategory)
        }
    }
    // Wrapping these in State objects lets the top content read the latest category and template
    // each time it runs, not the values captured when its lambda was created.
    val selectedCategoryState = rememberUpdatedState(selectedCategory)
    val selectedTemplateState = rememberUpdatedState(selectedTemplate)

    // The overlay, the sheet and the dialog are stacked in one full-size box, and the bar is
    // pinned to the bottom.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Both the send button and voice confirm go through createPage, so they share the same
        // resubmission guard and source-type rules.
        BaseInputRecordingOverlay(
            modifier = Modifier.align(Alignment.BottomCenter),
            inputController = inputController,
            placeholder = placeholder ?: stringResource(R.string.Axon_Mobile_Pages_AskAnything_Placeholder),
            voicePlaceholder = stringResource(R.string.Axon_Mobile_Pages_TextOrSpeak_Placeholder),
            onSend = { text -> createPage(text, null) },
            // runCreatePage clears the input once the task is made, so a failed prompt stays.
            clearAfterSend = false,
            onVoiceConfirm = { text, voiceRecordingDuration -> createPage(text, voiceRecordingDuration) },
            onSizeChanged = onSizeChanged,
            startPadding = startPadding,
            endPadding = endPadding,
            recordingUIConfig = RecordingUIConfig(
                inputConfirmButton = RecordingButtonConfig(
                    stringResource(R.string.Axon_Mobile_Pages_Create_Button),
                    CommonUiR.drawable.mino_icon_arrow_up_outlined
                )
            ),
            uploadState = uploadState,
            onRemoveUpload = { id ->
                pageViewModel?.removeFailedFile(id)
                pageViewModel?.removeFileToken(id)
            },
            onRetryUpload = PageCreationInputBarCallback(pageViewModel, 6),
            onCancelUpload = PageCreationInputBarCallback(pageViewModel, 5),
            selectedMemos = selectedMemos,
            onRemoveMemo = { memo -> pageViewModel?.removeMemo(memo.token) },
            selectedCategory = selectedCategory,
            onCategoryClear = { pageViewModel?.clearCategory() },
            template = selectedTemplate,
            templateImageAttachments = templateImageAttachments,
            onTemplateAttachmentRemove = PageCreationInputBarCallback(pageViewModel, 3),
            onAttachClick = { showAttachmentSheet.value = true },
            onPickPhoto = {
                photoLauncher.launch(Intent(context, PhotoPickerActivity::class.java))
            },
            onTakePhoto = {
                cameraLauncher.launch(ImagePickerActivity.createIntentForCamera(context))
            },
            onPickFile = {
                fileLauncher.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT)
                        .addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("*/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                )
            },
            trailingContent = trailingContent?.let { { it(currentInputText.isNotEmpty()) } },
            topContent = {
                PageCreationInputBarColumnContent(
                    aboveInputBar = null,
                    selectedCategory = selectedCategoryState,
                    categoryTemplates = templates,
                    isCategoryTemplatesLoading = isLoading,
                    selectedTemplate = selectedTemplateState,
                    pageViewModel = pageViewModel,
                    inputController = inputController,
                    context = context,
                    templateLauncher = templateLauncher,
                ).Content()
            },
        )

        // The sheet's options hide it before launching a picker or applying a choice; skill
        // selection is the one branch that leaves the show flag unchanged.
        AttachmentBottomSheet(
            show = showAttachmentSheet.value,
            onDismiss = { showAttachmentSheet.value = false },
            onTakePhotoClick = {
                showAttachmentSheet.value = false
                cameraLauncher.launch(ImagePickerActivity.createIntentForCamera(context))
            },
            onUploadImageClick = {
                showAttachmentSheet.value = false
                photoLauncher.launch(Intent(context, PhotoPickerActivity::class.java))
            },
            onUploadFileClick = {
                showAttachmentSheet.value = false
                fileLauncher.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                )
            },
            // The chosen memos replace the prompt's memos.
            onItemSelected = { notes ->
                pageViewModel?.setSelectedMemos(notes)
                showAttachmentSheet.value = false
            },
            notes = selectedMemos,
            // A picked skill goes into the prompt as trying it in chat words it.
            onSkillSelected = { skills ->
                skills.firstOrNull()?.let { skill ->
                    val prompt = context.getString(R.string.Axon_Skills_TrySkill_Prompt).replace("{skill}", skill.name)
                        .replace("{task}", "[[text:${context.getString(R.string.Axon_Skills_TrySkill_Placeholder)}]]")
                    // The {task} slot was filled with a [[text:…]] marker, which the parser turns
                    // into a placeholder range in the returned text.
                    val result = PromptPlaceholderParser.parse(prompt)
                    // Only the first selected skill is used; an empty selection leaves the input
                    // unchanged.
                    inputController.setText(result.parsedText, result.placeholderRanges)
                }
            },
            // The template entries (Build slides, Write doc, Design, Create storybook) pick the page's category.
            onConnectorClick = { route ->
                showAttachmentSheet.value = false
                when (route) {
                    "build_slides" -> PageCategory.SLIDES
                    "write_doc" -> PageCategory.DOC
                    "design" -> PageCategory.DESIGN
                    "create_storybook" -> PageCategory.STORYBOOK
                    else -> null
                }?.let { pageViewModel?.selectCategory(it) }
            },
        )

        // Loading Dialog for page creation (using common UI MiroZoLoadingDialog)
        if (isCreatingPage.value) {
            // The dialog stays up for as long as isCreatingPage is true, whether the creation
            // succeeds or fails.
            MiroZoLoadingDialog(
                message = stringResource(R.string.Axon_Mobile_Creating_Toast)
            )
        }
    }
}
