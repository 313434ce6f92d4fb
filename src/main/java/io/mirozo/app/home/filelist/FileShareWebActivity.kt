/*
 * Reads the file's identity from intent extras, passes it to FileShareViewModel.init, and then
 * either draws an image carousel with setContent or leaves the page to the inherited web
 * container. The share, download and export actions in the top bar and bottom sheet end in one of
 * four create-document launchers, and the Uri the user picks goes to the view model, which writes
 * the file. Slides export takes two steps: requestSlidesClientVars asks the page over the bridge,
 * the reply is parked in pendingClientVars, and the pptx launcher's result consumes it. The
 * companion's extension helpers decide which export choices appear.
 */
package io.mirozo.app.home.filelist

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.bytedance.axon.axon_android.FileExportType
import dagger.hilt.android.AndroidEntryPoint
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.home.R
import io.mirozo.app.user.api.IUser
import io.mirozo.app.web_component.bridge.handlers.GetClientVarsCallbackHandler
import logging.Logger2
import org.json.JSONObject

/**
 * Previews one file of a task. A file with a web preview URL opens in the web container (top bar
 * with share and export); images open as a swipeable carousel ("extra_is_image_mode").
 */
@AndroidEntryPoint
class FileShareWebActivity : Hilt_FileShareWebActivity() {

    val viewModel: FileShareViewModel by viewModels()

    /**
     * Each extra is read from the intent on first access and then kept.
     */
    val isImageMode: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_IMAGE_MODE, false) }
    val pageToken: String? by lazy { intent.getStringExtra(EXTRA_PAGE_TOKEN) }
    val filePath: String? by lazy { intent.getStringExtra(EXTRA_FILE_PATH) }
    val driveToken: String? by lazy { intent.getStringExtra(EXTRA_DRIVE_TOKEN) }
    val driveVersion: String? by lazy { intent.getStringExtra(EXTRA_DRIVE_VERSION) }
    val fileName: String? by lazy { intent.getStringExtra(EXTRA_FILE_NAME) }
    /**
     * The path is preferred over the name; for example "docs/Report.PDF" gives "pdf".
     */
    val fileExtension: String? by lazy { getFileExtension(filePath, fileName) }

    val uid: String? by lazy { IUser.get().user?.id }
    /**
     * The image lists are parallel by index, and a missing extra gives an empty list rather than
     * null.
     */
    val imageTokens: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_IMAGE_TOKENS).orEmpty() }
    val imageNames: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_IMAGE_NAMES).orEmpty() }
    val imagePaths: List<String> by lazy { intent.getStringArrayListExtra(EXTRA_IMAGE_PATHS).orEmpty() }
    val imageDriveTokens: List<String> by lazy {
        intent.getStringArrayListExtra(EXTRA_IMAGE_DRIVE_TOKENS).orEmpty()
    }
    val imageDriveVersions: List<String> by lazy {
        intent.getStringArrayListExtra(EXTRA_IMAGE_DRIVE_VERSIONS).orEmpty()
    }
    val initialIndex: Int by lazy { intent.getIntExtra(EXTRA_INITIAL_INDEX, 0) }
    /**
     * Set to initialIndex in onCreate when in image mode; otherwise it stays 0.
     */
    var currentImageIndex: Int = 0

    // Slides data handed from the page to the pptx save launcher
    private var pendingClientVars: String? = null
    /**
     * The same handler instance is registered with the bridge in onCreate and used to register
     * reply callbacks, so answers from the page reach those callbacks.
     */
    private val clientVarsHandler = GetClientVarsCallbackHandler()

    /**
     * The launchers are registered as field initializers, before the activity starts, as
     * registerForActivityResult requires. A null Uri means the user cancelled the picker, and
     * nothing is written.
     */
    val createDocumentLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri: Uri? ->
            if (uri != null) viewModel.startDownload(uri, contentResolver)
        }
    val createPdfExportLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/pdf")) { uri: Uri? ->
            if (uri != null) viewModel.startDocExport(FileExportType.Pdf, uri, contentResolver)
        }
    val createDocxExportLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument(
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        ) { uri: Uri? ->
            if (uri != null) viewModel.startDocExport(FileExportType.Word, uri, contentResolver)
        }
    private val createSlidesExportLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument(
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            )
        ) { uri: Uri? ->
            val clientVars = pendingClientVars
            // Cleared before the Uri is checked, so a cancelled pick drops the data and the next
            // export must ask the page again.
            pendingClientVars = null
            if (uri != null && clientVars != null) viewModel.startSlidesExport(clientVars, uri, contentResolver)
        }

    // Image mode draws its own carousel, so the web container must not build a WebView.
    override fun shouldSkipWebViewSetup(): Boolean = isImageMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isImageMode) {
            currentImageIndex = initialIndex
            val token = pageToken
            // With no token or no paths, init is skipped and the carousel is still shown. An
            // out-of-range index falls back to the first path, but the drive token, version and
            // name then come back null; for example index 5 with 3 paths uses path 0 with null
            // metadata.
            if (token != null && imagePaths.isNotEmpty()) {
                viewModel.init(
                    token,
                    imagePaths.getOrElse(initialIndex) { imagePaths.first() },
                    imageDriveTokens.getOrNull(initialIndex),
                    imageDriveVersions.getOrNull(initialIndex),
                    imageNames.getOrNull(initialIndex),
                )
            }
            // The early return skips the bridge registration below, because image mode builds no
            // WebView.
            setContent { FileShareWebActivityOnCreateContent(this)() }
            return
        }
        val token = pageToken
        val path = filePath
        // Web mode initializes the view model only when both the token and the path are present.
        if (token != null && path != null) {
            viewModel.init(token, path, driveToken, driveVersion, fileName)
        }
        // Registers the handler only when a preloaded WebView with a bridge exists; otherwise
        // slides replies have nowhere to land.
        preloadedWebView?.bridge?.registerHandler(GetClientVarsCallbackHandler.API_NAME, clientVarsHandler)
    }

    /**
     * Asks the slides page for its client vars; the answer comes back through the bridge and then
     * the pptx save picker opens.
     */
    fun requestSlidesClientVars() {
        val bridge = preloadedWebView?.bridge
        if (bridge == null) {
            Logger2.error(TAG, "requestSlidesClientVars: no bridge")
            return
        }
        // Only code 0 with non-empty client vars counts as success. The work then moves to the UI
        // thread before it stores the data and opens the save picker.
        val callbackId = clientVarsHandler.registerCallback { code, msg, clientVars ->
            if (code == 0 && !clientVars.isNullOrEmpty()) {
                runOnUiThread {
                    pendingClientVars = clientVars
                    // Only the last extension is dropped: "deck.v2.pptx" is suggested as
                    // "deck.v2.pptx", and a missing name gives "slides.pptx".
                    val base = fileName?.substringBeforeLast('.') ?: "slides"
                    createSlidesExportLauncher.launch("$base.pptx")
                }
            } else {
                Logger2.error(TAG, "get client vars failed: code=$code, msg=$msg")
            }
        }
        // The callbackID in the payload lets the page's answer be matched to the callback
        // registered above.
        bridge.postMessage(GET_CLIENT_VARS_API, JSONObject().put("callbackID", callbackId))
    }

    @Composable
    override fun TopBar(onBack: () -> Unit) {
        val ext = fileExtension
        // A null extension matches neither set, so neither the doc nor the slides exports are
        // offered.
        val isDocFile = ext in DOC_EXTENSIONS
        val isSlides = ext in SLIDES_EXTENSIONS
        val isLongImageSupported = viewModel.isLongImageExportSupported(filePath ?: fileName)
        // The long-image option is treated as standalone only for files that are neither docs nor
        // slides; an "md" file with long-image support gives false here.
        val isOtherFileWithLongImage = isLongImageSupported && !isDocFile && !isSlides
        // Remembered so the menu's anchor position and open state survive recomposition.
        val buttonOffset = remember { mutableStateOf(IntOffset.Zero) }
        val showMenu = remember { mutableStateOf(false) }
        FileShareTopBarLambda(
            statusBarPadding = WindowInsets.statusBars.asPaddingValues(),
            onBack = onBack,
            activity = this,
            showExportMenu = isDocFile || isSlides || isLongImageSupported,
            fileName = fileName,
            buttonOffset = buttonOffset,
            showMenu = showMenu,
            isOtherFileWithLongImage = isOtherFileWithLongImage,
            isDocFile = isDocFile,
            isSlides = isSlides,
            isLongImageSupported = isLongImageSupported,
        )()
    }

    @Composable
    override fun ContentOverlay() {
        // Reading the view model's state values here makes the sheet recompose when they change.
        // Tapping share image hides the sheet before the export starts.
        FileShareBottomSheet(
            visible = viewModel.shareVisible.value,
            currentStatus = viewModel.currentShareStatus.value,
            shareUrl = viewModel.shareUrl.value,
            copyButtonState = viewModel.copyButtonState.value,
            allowWorkspace = viewModel.allowWorkspace.value,
            showShareImageButton = viewModel.isExportImageSupported(),
            onDismiss = { viewModel.shareVisible.value = false },
            onStatusChange = { viewModel.updateShareStatus(it) },
            onCopyClick = { viewModel.handleCopyClick() },
            onShareImageClick = {
                viewModel.shareVisible.value = false
                viewModel.shareImageAndExport()
            },
        )
        // The dialog is composed only while the flag is true, and dismissing it clears the flag.
        if (viewModel.showInterceptDialog.value) {
            MiroZoAlertDialog(
                onDismissRequest = { viewModel.showInterceptDialog.value = false },
                title = stringResource(R.string.Axon_Mobile_SharePage_ConfirmWorkspace_Title),
                message = stringResource(R.string.Axon_Mobile_SharePage_ConfirmWorkspace_Desc),
                confirmButton = DialogButton(
                    text = stringResource(R.string.Axon_Mobile_SharePage_ConfirmWorkspace_Change_Button),
                    style = ButtonStyle.Primary,
                    onClick = { viewModel.onMakePublicClick() },
                ),
                dismissButton = DialogButton(
                    text = stringResource(R.string.Axon_Mobile_SharePage_ConfirmWorkspace_Keep_Button),
                    style = ButtonStyle.Secondary,
                    onClick = { viewModel.onKeepWorkspaceClick() },
                ),
            )
        }
        // A download shows progress with a cancel action, an export shows its message, and any
        // other state shows nothing.
        when (val state = viewModel.downloadState.value) {
            is DownloadState.Downloading -> DownloadProgressDialog(state.progress) { viewModel.cancelDownload() }
            is DownloadState.Exporting -> ExportingDialog(state.message)
            else -> Unit
        }
        // An exported image opens in its own preview, then the path is cleared.
        val exported = viewModel.exportedImagePath.value
        // Keyed on the path, so the effect runs once per new export. Clearing the path to null
        // re-runs it, and that run does nothing, so each exported image opens the preview only
        // once.
        LaunchedEffect(exported) {
            if (exported != null) {
                FileShareImagePreviewActivity.start(
                    this@FileShareWebActivity, exported, pageToken, driveToken, viewModel.exportedImageType.value
                )
                viewModel.clearExportedImagePath()
            }
        }
    }

    companion object {
        private const val TAG = "FileShareWebActivity"
        private const val GET_CLIENT_VARS_API = "super_agent.get_client_vars"
        const val EXTRA_IS_IMAGE_MODE = "extra_is_image_mode"
        const val EXTRA_PAGE_TOKEN = "extra_page_token"
        const val EXTRA_FILE_PATH = "extra_file_path"
        const val EXTRA_DRIVE_TOKEN = "extra_drive_token"
        const val EXTRA_DRIVE_VERSION = "extra_drive_version"
        const val EXTRA_FILE_NAME = "extra_file_name"
        const val EXTRA_IMAGE_TOKENS = "extra_image_tokens"
        const val EXTRA_IMAGE_NAMES = "extra_image_names"
        const val EXTRA_IMAGE_PATHS = "extra_image_paths"
        const val EXTRA_IMAGE_DRIVE_TOKENS = "extra_image_drive_tokens"
        const val EXTRA_IMAGE_DRIVE_VERSIONS = "extra_image_drive_versions"
        const val EXTRA_INITIAL_INDEX = "extra_initial_index"

        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
        private val DOC_EXTENSIONS = setOf("md", "markdown", "doc", "docx")
        private val SLIDES_EXTENSIONS = setOf("ppt", "pptx")
        private val WEBSITE_EXTENSIONS = setOf("html", "htm")

        /** Lower-case extension of the path, else of the name; null when neither has one. */
        fun getFileExtension(path: String?, name: String?): String? {
            // A non-null path wins even when it has no extension and the name has one. For
            // example, "a.b/file" gives the base "file", which has no dot, so the result is null.
            val base = (path ?: name)?.substringAfterLast('/') ?: return null
            val ext = base.substringAfterLast('.', "")
            return ext.takeIf { it.isNotEmpty() }?.lowercase()
        }

        /** An image by its content type or its extension. */
        fun isImageFile(path: String?, name: String?, contentType: String? = null): Boolean {
            // The content type is matched case-insensitively and decides first, so "IMAGE/PNG"
            // counts as an image whatever the extension.
            if (contentType?.lowercase()?.startsWith("image/") == true) return true
            return getFileExtension(path, name) in IMAGE_EXTENSIONS
        }

        /** A web page is saved as a zip named after it ("site/index.html" gives "index.zip"). */
        fun getWebsiteZipFilename(filePath: String?): String? {
            // Only the path is consulted. A non-null extension implies the path was non-null,
            // which the !! below relies on. For example, "a/Page.HTM" gives "Page.zip", with the
            // name's case kept.
            val ext = getFileExtension(filePath, null) ?: return null
            if (ext !in WEBSITE_EXTENSIONS) return null
            return filePath!!.substringAfterLast('/').substringBeforeLast('.') + ".zip"
        }
    }
}
