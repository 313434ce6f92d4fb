/*
 * Backs a file's share panel and its save/export actions. init stores the file context and creates
 * one ChatVm for the page token, and every later action goes through that ChatVm and its
 * callbacks. Results reach the UI through Compose state fields and the pageSubType flow. Most
 * action methods check chatVm and driveToken first, and show a toast and return if either is
 * missing. Downloads and exports write to a timestamped, sanitized file in cacheDir, keep the
 * returned id for cancelDownload, and hand success or failure to helpers launched in
 * viewModelScope. onCleared cancels the last download and destroys the ChatVm.
 */
package io.mirozo.app.home.filelist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.ChatMetaListener
import com.bytedance.axon.axon_android.ChatVm
import com.bytedance.axon.axon_android.FileDownloadCallback
import com.bytedance.axon.axon_android.FileDownloadRequest
import com.bytedance.axon.axon_android.FileExportType
import com.bytedance.axon.axon_android.FileShareStatus
import com.bytedance.axon.axon_android.LarkDocsExportCallback
import com.bytedance.axon.axon_android.PageMeta
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.page.CopyButtonState
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.appsettings.AppSettingsCache
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.isLarkOrFeishuTenant
import logging.Logger2
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Takes its ChatVm from the current user VM of the injected RustViewModel, so init must run before
 * any share, download or export call has an effect.
 */
class FileShareViewModel @Inject constructor(
    private val rustViewModel: RustViewModel
): ViewModel() {

    companion object {
        private const val TAG = "FileShareViewModel"
        /**
         * Settings key passed to AppSettingsCache by loadExportImageConfig.
         */
        private const val SETTINGS_KEY_EXPORT_IMAGE_SUPPORT_FILES = "export_image_support_files"

        /** 缓存文件名最大长度（不含路径，含扩展名） */
        private const val MAX_CACHE_FILENAME_LENGTH = 120

        /**
         * Pattern whose matches sanitizeFileNameForCache replaces with an underscore before
         * trimming.
         */
        private val INVALID_FILENAME_CHARS = Regex("")

        /**
         * 过滤文件系统非法字符，确保生成的缓存文件名安全可用。
         *
         * - 替换非法字符为 `_`
         * - 截断过长文件名
         * - 空名回退到 `"untitled"`
         */
        @JvmStatic
        internal fun sanitizeFileNameForCache(rawName: String?): String {
            // 步骤 1：过滤非法字符
            val sanitized = (rawName ?: "").replace(INVALID_FILENAME_CHARS, "_").trim()
            // Trimming happens after replacement, so a null name or one that is blank after
            // trimming falls back to "untitled".
            if (sanitized.isEmpty()) return "untitled"

            // 步骤 2：截断过长文件名
            if (sanitized.length <= MAX_CACHE_FILENAME_LENGTH) return sanitized
            // Truncation keeps the first 120 UTF-16 chars. Callers that append an extension after
            // this call, such as ".png", keep it. When the whole name is passed, as in
            // startDownload, a 150-char name loses its last 30 chars, extension included.
            return sanitized.substring(0, MAX_CACHE_FILENAME_LENGTH)
        }

        /**
         * 从设置系统加载导出图片文件格式配置
         */
        private fun loadExportImageConfig(): ExportImageSupportFilesConfig {
            // Reads the typed config for the key from the settings cache. It is called only
            // through the lazy exportImageConfig, so it runs once per ViewModel, on the first
            // support check.
            return AppSettingsCache.getCurrentSetting(
                ExportImageSupportFilesConfig::class.java,
                SETTINGS_KEY_EXPORT_IMAGE_SUPPORT_FILES
            )
        }
    }

    // ---- ChatVm (chat_vm Rust binding) ----
    private var chatVm: ChatVm? = null

    // ---- PageMeta ----

    /** 页面子类型：null=未知(加载中), -1=错误, 其他正常值 */
    private val _pageSubType = MutableStateFlow<Int?>(null)
    /**
     * Read-only view for the UI. It stays null until the first PageMeta arrives, and
     * observePageMeta sets it to -1 when loading fails first.
     */
    val pageSubType: StateFlow<Int?> = _pageSubType.asStateFlow()

    // ---- 分享相关 ----

    /** 分享面板可见性 */
    val shareVisible = mutableStateOf(false)

    /** 当前分享状态 */
    val currentShareStatus = mutableStateOf(ShareStatus.RESTRICTED)

    /** 分享链接 */
    val shareUrl = mutableStateOf("")

    /** 链接复制按钮状态 */
    val copyButtonState = mutableStateOf(CopyButtonState.COPY)

    /** 是否允许组织内部分享 */
    val allowWorkspace = mutableStateOf(false)

    /** 是否显示拦截弹窗（尝试设置为组织内部可读时触发） */
    val showInterceptDialog = mutableStateOf(false)

    /** 标记图片任务是否已失败（用于忽略后续成功回调） */
    @Volatile
    internal var shareImageTaskFailed = false

    // ---- 下载/保存 ----

    /** 下载状态（UI 通过此 State 响应变化） */
    val downloadState = mutableStateOf<DownloadState>(DownloadState.Idle)

    // 保存文件上下文
    private var driveToken: String? = null
    /**
     * May be null. It is passed unchanged into every FileDownloadRequest.
     */
    private var driveVersion: String? = null
    /**
     * Used for cache file names, as the gallery display name and as the extension source when
     * filePath is null.
     */
    val fileName = mutableStateOf<String?>(null)
    /**
     * Required by loadShareInfo and performShareStatusUpdate, which return silently when it is
     * null. Its last segment drives the extension checks.
     */
    val filePath = mutableStateOf<String?>(null)

    // 埋点上下文
    private var pageToken: String? = null

    // 图片分享导出自动显示的长图预览路径
    val exportedImagePath = mutableStateOf<String?>(null)
    // 导出图片类型
    val exportedImageType = mutableStateOf(HomeBusinessMonitor.ShareFileImageType.CARD)

    // 当前下载 ID（用于取消）
    private var currentDownloadId: String? = null
    private var currentDownloadTarget: String? = null

    // ---- 复制按钮协程 ----
    private var copyButtonJob: Job? = null

    /** 导出图片文件格式配置（首次使用时加载） */
    private val exportImageConfig by lazy { loadExportImageConfig() }

    /**
     * 从文件路径或文件名中提取文件格式（小写，不带点号）。
     * 优先使用 filePath，其次使用 fileName。
     *
     * 供埋点 file_extension 字段复用。
     *
     * @return 文件格式（如 "pptx"、"pdf"），无法识别时返回 null
     */
    internal fun getFileExtension(): String? {
        // Example: filePath "/a/b/Deck.PPTX" gives base name "Deck.PPTX" and returns "pptx", and
        // "archive.tar.gz" gives "gz". When filePath is set, fileName is not consulted, even if
        // the path has no extension.
        val path = filePath.value
        // substringAfterLast("/", path) returns the whole path when it has no slash, so a bare
        // name works as well.
        val baseName = if (path != null) path.substringAfterLast("/", path) else fileName.value ?: return null
        val ext = baseName.substringAfterLast(".", "")
        return ext.takeIf { it.isNotEmpty() && it != baseName }?.lowercase()
    }

    /**
     * 初始化 ViewModel，创建 ChatVm 实例并监听 PageMeta。
     *
     * @param pageTokenParam Mino 研究任务 token
     * @param path 文件路径
     * @param driveTokenParam driveToken，downloadFile() 需要的文件标识
     * @param driveVersionParam driveVersion
     * @param fileNameParam 文件名
     */
    fun init(pageTokenParam: String, path: String, driveTokenParam: String?, driveVersionParam: String?, fileNameParam: String?) {
        // The fields are overwritten on every call, even when a ChatVm already exists. A second
        // init updates the file context but keeps the ChatVm created for the first page token.
        this.pageToken = pageTokenParam
        this.filePath.value = path
        this.driveToken = driveTokenParam
        this.driveVersion = driveVersionParam
        this.fileName.value = fileNameParam
        if (chatVm == null) {
            // If the user VM is absent, chatVm stays null and every action hits its null check. A
            // later init call retries creation because the guard still sees null.
            val vm = rustViewModel.currentUserVM?.createChatVm(pageTokenParam)
            this.chatVm = vm
            if (vm == null) {
                Logger2.error(TAG, "Failed to create ChatVm: user VM is null")
                return
            }
            // Only runs when a new ChatVm was created, so the meta listener is registered once per
            // ChatVm.
            observePageMeta()
        }
    }

    /**
     * 检查文件是否支持导出为长图，用于控制"导出长图"入口的显示。
     *
     * @param path 文件本地路径
     * @return 是否可导出长图
     */
    fun isLongImageExportSupported(path: String?): Boolean {
        // Matches the lowercased full path against each configured suffix, case-insensitively. For
        // example, "/x/Report.DOCX" passes if the config lists "docx" in any case.
        if (path == null) return false
        val lowerPath = path.lowercase()
        // The first access here or in isExportImageSupported loads the config.
        return exportImageConfig.longImageFileExtensions.any { ext ->
            lowerPath.endsWith(ext.lowercase())
        }
    }

    /**
     * 检查当前文件是否支持导出为图片，用于控制面板导出选项的显示。
     *
     * @return 是否可导出为图片
     */
    fun isExportImageSupported(): Boolean {
        val fullPath = filePath.value
        // Uses the last path segment, and fileName only when filePath is null. When both are null
        // the result is false.
        val path = (if (fullPath != null) fullPath.substringAfterLast("/", fullPath) else fileName.value) ?: return false
        val lowerPath = path.lowercase()
        return exportImageConfig.fileExtensions.any { ext ->
            lowerPath.endsWith(ext.lowercase())
        }
    }

    /**
     * 判断当前登录用户是否为 Feishu 或 Lark 品牌。
     *
     * @return 是否为 Feishu/Lark 用户
     */
    fun isLarkOrFeishuUser(): Boolean {
        // With no logged-in user the entry is treated as unavailable.
        val user = IUser.get().user ?: return false
        return user.isLarkOrFeishuTenant()
    }

    /**
     * 加载共享信息（标题、访问权限），用于分享面板展示。
     */
    fun loadShareInfo() {
        // When the path or ChatVm is missing this is a silent no-op, with no toast.
        val path = filePath.value ?: return
        val vm = chatVm ?: return
        // Runs the loadShareInfo overload that takes the ChatVm inside viewModelScope, so the work
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch { loadShareInfo(vm, path, this@FileShareViewModel) }
    }

    /**
     * 处理"保留组织内部访问"选择
     */
    fun onKeepWorkspaceClick() {
        // The dialog shown by updateShareStatus for WORKSPACE resolves here or in
        // onMakePublicClick. The dialog closes even if performShareStatusUpdate returned early for
        // a missing path or ChatVm.
        performShareStatusUpdate(ShareStatus.WORKSPACE)
        showInterceptDialog.value = false
    }

    /**
     * 处理"设为公开可读"选择
     */
    fun onMakePublicClick() {
        // PUBLIC also copies the current share link, through performShareStatusUpdate.
        performShareStatusUpdate(ShareStatus.PUBLIC)
        showInterceptDialog.value = false
    }

    /**
     * 将图片保存到系统相册。
     */
    fun saveImageToGallery() {
        // Downloads the original file into the cache, then passes it to
        // saveImageToGalleryOnSuccess for the gallery write.
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "saveImageToGallery failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "saveImageToGallery failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        val cacheDir = AppContext.getApplication().cacheDir
        // When fileName is null the fallback is a timestamped .png name. This timestamp comes from
        // a separate clock read from the one in the cache file prefix below.
        val safeName = sanitizeFileNameForCache(fileName.value ?: "image_${System.currentTimeMillis()}.png")
        // The "download_" prefix plus a millisecond timestamp keeps repeated saves of the same
        // file from writing to the same cache path.
        val targetFile = File(cacheDir, "download_${System.currentTimeMillis()}_$safeName")

        Logger2.info(TAG, "saveImageToGallery: token=$token, version=$driveVersion, savePath=${targetFile.absolutePath}")

        // Progress is set before the request so the UI shows the download at once, before the
        // first callback.
        downloadState.value = DownloadState.Downloading(0f)

        // Only the most recent id is kept. Any later download or export overwrites it, so
        // cancelDownload can only reach the latest one.
        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = FileExportType.None,
                exportExtraParams = emptyMap()
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // Progress is a fraction from 0 to 1, not a percentage. For example, 512 of
                    // 2048 bytes gives 0.25, logged as 25%. A totalBytes of 0 or less gives 0.
                    val percent = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes.toFloat() else 0f
                    downloadState.value = DownloadState.Downloading(percent)
                    Logger2.debug(TAG, "Image download progress: $downloadedBytes / $totalBytes (${(percent * 100).toInt()}%)")
                }

                override fun onSuccess(filePath: String) {
                    Logger2.info(TAG, "Image download success: $filePath")
                    // safeName, not the downloaded path's name, becomes the display name in the
                    // gallery.
                    viewModelScope.launch { saveImageToGalleryOnSuccess(this@FileShareViewModel, filePath, safeName) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Image download failed: code=$code, error=$error")
                    // Failed is set first. The generic toast appears only when ErrorCodeHandler
                    // did not handle the code. toInt keeps only the low 32 bits of the Long code.
                    downloadState.value = DownloadState.Failed(error)
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                    viewModelScope.launch { saveImageToGalleryOnFailed(this@FileShareViewModel) }
                }
            }
        )
    }

    /**
     * 处理分享并导出为图片。
     */
    fun shareImageAndExport() {
        // Cleared at the start so a failure from an earlier run does not suppress this run's
        // success callback.
        shareImageTaskFailed = false
        val generating = AppContext.getApplication().getString(R.string.Axon_ShareCreation_GeneratingImage_Toast)
        // Exporting carries the localized "generating" text for the UI.
        downloadState.value = DownloadState.Exporting(generating)

        // Status is switched to PUBLIC locally before the server update runs.
        currentShareStatus.value = ShareStatus.PUBLIC
        val path = filePath.value
        val vm = chatVm
        if (path != null && vm != null) {
            // The share-status update and the image export run concurrently. The export starts
            // even when the share update was skipped because the path or ChatVm was missing.
            viewModelScope.launch { shareImageAndExport(vm, path) }
        }

        startImageExportInternal()
    }

    /**
     * 内部方法：启动图片导出任务
     */
    private fun startImageExportInternal() {
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "startImageExportInternal failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            // Unlike the other entry points, this resets downloadState to Idle, because
            // shareImageAndExport had already set Exporting.
            downloadState.value = DownloadState.Idle
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "startImageExportInternal failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            downloadState.value = DownloadState.Idle
            return
        }

        val cacheDir = AppContext.getApplication().cacheDir
        // The original extension is stripped, the base is sanitized, and ".png" is appended after
        // the length cut. For example, "Q3.pptx" becomes sanitized "Q3" plus ".png". A null
        // fileName uses "image".
        val safeName = sanitizeFileNameForCache(fileName.value?.substringBeforeLast(".") ?: "image") + ".png"
        val targetFile = File(cacheDir, "share_image_${System.currentTimeMillis()}_$safeName")

        Logger2.info(TAG, "startImageExportInternal: token=$token, savePath=${targetFile.absolutePath}")

        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = FileExportType.Image,
                exportExtraParams = emptyMap()
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // Progress is only logged, so the UI stays in the Exporting state until
                    // success or failure.
                    Logger2.debug(TAG, "Image export progress: $downloadedBytes / $totalBytes")
                }

                override fun onSuccess(filePath: String) {
                    // After a failure has set the flag, a later success is dropped. The field is
                    // @Volatile so a write made on one callback thread is visible on another.
                    if (shareImageTaskFailed) {
                        Logger2.info(TAG, "Image export success but task already failed, ignoring")
                        return
                    }
                    Logger2.info(TAG, "Image export success: $filePath")
                    viewModelScope.launch { startImageExportInternalOnSuccess(this@FileShareViewModel, filePath) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Image export failed: code=$code, error=$error")
                    // Only the first failure resets the state and shows a toast, so repeated
                    // failure callbacks do not stack toasts.
                    if (!shareImageTaskFailed) {
                        shareImageTaskFailed = true
                        downloadState.value = DownloadState.Idle
                        if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                            Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        )
    }

    /**
     * 清除已显示的长图预览路径。
     */
    fun clearExportedImagePath() {
        // Called by the UI once the preview produced by an export has been shown.
        exportedImagePath.value = null
    }

    /**
     * 导出长图（PNG）。用于 Feishu/Lark 用户的"导出长图"入口。
     */
    fun exportLongImage() {
        // Same guards and cache handling as the other exports, but it requests
        // FileExportType.LongImage and has no failure helper.
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "exportLongImage failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "exportLongImage failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        val cacheDir = AppContext.getApplication().cacheDir
        // Same pattern as the share image: extension stripped, base sanitized, ".png" appended,
        // with "long_image" when fileName is null.
        val safeName = sanitizeFileNameForCache(fileName.value?.substringBeforeLast(".") ?: "long_image") + ".png"
        val targetFile = File(cacheDir, "export_long_image_${System.currentTimeMillis()}_$safeName")

        Logger2.info(TAG, "exportLongImage: token=$token, version=$driveVersion, savePath=${targetFile.absolutePath}")

        val generating = AppContext.getApplication().getString(R.string.Axon_ShareCreation_GeneratingImage_Toast)
        downloadState.value = DownloadState.Exporting(generating)

        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = FileExportType.LongImage,
                exportExtraParams = emptyMap()
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // Like the share-image export, progress is not forwarded to downloadState.
                    Logger2.debug(TAG, "Long image export progress: $downloadedBytes / $totalBytes")
                }

                override fun onSuccess(filePath: String) {
                    Logger2.info(TAG, "Long image export success: $filePath")
                    viewModelScope.launch { exportLongImageOnSuccess(this@FileShareViewModel, filePath) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Long image export failed: code=$code, error=$error")
                    // Failure returns to Idle rather than Failed, unlike the download paths.
                    downloadState.value = DownloadState.Idle
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    /**
     * 导出到 Lark Docs，成功后打开文档链接。
     */
    fun exportToLarkDocs() {
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "exportToLarkDocs failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "exportToLarkDocs failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        Logger2.info(TAG, "exportToLarkDocs: starting export, driveToken=$token")
        // Exporting with its default message, since no generating text is passed.
        downloadState.value = DownloadState.Exporting()

        // This export does not go through downloadFile, so currentDownloadId is not set and
        // cancelDownload cannot stop it.
        vm.exportToLarkDocs(token, object : LarkDocsExportCallback {
            override fun onFailed(code: Long, error: String) {
                Logger2.error(TAG, "LarkDocs export failed: code=$code, error=$error")
                downloadState.value = DownloadState.Failed(error)
                if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                    Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                }
                viewModelScope.launch { exportToLarkDocsOnFailed(this@FileShareViewModel) }
            }

            override fun onSuccess(url: String) {
                Logger2.info(TAG, "LarkDocs export success: $url")
                // The analytics event is sent before the state change, with target "lark_doc".
                reportDownloadSave("lark_doc")
                downloadState.value = DownloadState.Success
                try {
                    // Opens the returned URL in any app that handles ACTION_VIEW. NEW_TASK is
                    // required because the start comes from the application context rather than an
                    // Activity.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    AppContext.getApplication().startActivity(intent)
                } catch (e: Exception) {
                    // If no app can open the link, the error is only logged and downloadState
                    // stays Success.
                    Logger2.error(TAG, "Failed to open Lark Docs URL: ${e.message}")
                }
                viewModelScope.launch { exportToLarkDocsOnSuccess(this@FileShareViewModel) }
            }
        })
    }

    // ==================== 公开可读交互 ====================

    /** 处理"复制链接"按钮点击 */
    fun handleCopyClick() {
        // 2. 计算 shareUrl.value，如果长度大于0，复制到剪切板
        val url = shareUrl.value
        // With an empty link nothing is copied and the button text does not change.
        if (url.isNotEmpty()) {
            val clipboard = AppContext.getApplication().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("file_share_url", url))
            // 1. 持有一个分享链接复制按钮的按钮文案状态，初始是复制，点击后文案改为已复制
            copyButtonJob?.cancel()
            // The previous job is cancelled first, so a second click restarts the two-second
            // window. Otherwise the earlier job would switch the label back to COPY too soon.
            copyButtonJob = viewModelScope.launch {
                copyButtonState.value = CopyButtonState.COPIED
                // 3. 2s后变回复制
                kotlinx.coroutines.delay(2000)
                copyButtonState.value = CopyButtonState.COPY
            }

        }

    }

    /**
     * 开始下载文件到本地
     *
     * @param targetUri 用户选择的保存目标 URI
     * @param contentResolver 用于写入目标文件的 ContentResolver
     */
    fun startDownload(targetUri: Uri, contentResolver: ContentResolver) {
        // Downloads the original file into the cache, then startDownloadOnSuccess writes it to the
        // URI the user picked.
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "startDownload failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "startDownload failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        // 临时下载到缓存目录（过滤文件名非法字符并防止长度越界）
        val cacheDir = AppContext.getApplication().cacheDir
        // The whole name, extension included, is sanitized, so names over 120 chars lose their
        // tail. A null fileName uses "file".
        val safeName = sanitizeFileNameForCache(fileName.value ?: "file")
        val targetFile = File(cacheDir, "download_${System.currentTimeMillis()}_$safeName")

        Logger2.info(TAG, "startDownload: token=$token, version=$driveVersion, savePath=${targetFile.absolutePath}")

        // 更新状态为下载中
        downloadState.value = DownloadState.Downloading(0f)

        // 委托给 VM 调用 Rust SDK
        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = FileExportType.None, // 默认原始格式下载
                exportExtraParams = emptyMap()
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // 更新下载进度
                    val percent = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes.toFloat() else 0f
                    downloadState.value = DownloadState.Downloading(percent)
                    Logger2.debug(TAG, "Download progress: $downloadedBytes / $totalBytes (${(percent * 100).toInt()}%)")
                }

                override fun onSuccess(filePath: String) {
                    Logger2.info(TAG, "Download success: $filePath")
                    // The contentResolver and targetUri from the call are captured and passed to
                    // the success helper with the cached file path.
                    viewModelScope.launch { startDownloadOnSuccess(this@FileShareViewModel, contentResolver, targetUri, filePath) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Download failed: code=$code, error=$error")
                    downloadState.value = DownloadState.Failed(error)
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                    // Runs after Failed is set and the toast decision is made.
                    viewModelScope.launch { startDownloadFailed() }
                }
            }
        )
    }

    /**
     * 上报下载保存点击埋点
     *
     * driveToken 从 [driveToken] 成员变量中提供，task_token 从 [pageToken] 成员变量中提供。
     * file_extension 从 [getFileExtension] 获取。
     *
     * @param target 保存目标
     */
    internal fun reportDownloadSave(target: String?) {
        // Both tokens are read at report time, so they reflect the last init call.
        val taskToken = this.pageToken
        val token = this.driveToken
        val fileExtension = getFileExtension()

        // Null values are left out of the map rather than sent as empty. Only "click" is always
        // present.
        AppLogEventSink.onEvent(
            "axon_mobile_file_page_click",
            buildMap {
                if (taskToken != null) put("task_token", taskToken)
                if (token != null) put("drive_token", token)
                if (fileExtension != null) put("file_extension", fileExtension)
                put("click", HomeBusinessMonitor.FilePageClickType.DOWNLOAD_SAVE.value)
                if (target != null) put("target", target)
            },
        )
    }

    /**
     * 将文件写入系统相册
     *
     * @param file 待写入的本地文件
     * @param displayName 相册中显示的文件名
     * @return 是否写入成功
     */
    internal fun saveFileToGallery(file: File, displayName: String): Boolean {
        // Writes into MediaStore's external image collection through the application's
        // ContentResolver.
        val contentResolver = AppContext.getApplication().contentResolver
        // The MIME type comes from the lowercased displayName suffix, with ".png" and ".gif"
        // checked first.
        val mimeType = when {
            displayName.lowercase().endsWith(".png") -> "image/png"
            displayName.lowercase().endsWith(".gif") -> "image/gif"
            displayName.lowercase().endsWith("") -> ""
            else -> "image/jpeg"
        }
        val values = ContentValues()
        values.put("_display_name", displayName)
        values.put("mime_type", mimeType)
        // On Android 10 and later the row goes under Pictures/ExampleApp and is marked pending, so
        // the gallery does not show a partly written image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put("relative_path", Environment.DIRECTORY_PICTURES + "/ExampleApp")
            values.put("is_pending", 1)
        }
        // If MediaStore refuses the insert, it returns false without reading the file.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        try {
            contentResolver.openOutputStream(uri)?.use { output ->
                FileInputStream(file).use { input -> input.copyTo(output) }
            }
            // 写入完成后取消 pending 状态，使图片在相册中可见
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Values are cleared so the update changes only is_pending and does not rewrite
                // the name or type.
                values.clear()
                values.put("is_pending", 0)
                contentResolver.update(uri, values, null, null)
            }
            Logger2.info(TAG, "Image saved to gallery: $uri")
            return true
        } catch (e: Exception) {
            Logger2.error(TAG, "Failed to write image to gallery: ${e.message}")
            // Any exception during the copy or the pending update deletes the inserted row, so no
            // broken entry stays in the gallery.
            contentResolver.delete(uri, null, null)
            return false
        }
    }

    /**
     * 处理导出 Slides 为 PPTX
     *
     * 通过 chatVm.downloadFile(exportType=Pptx, extraConfig={"client_vars": ...}) 下载。
     *
     * @param clientVars Slides 的 viewJson 序列化字符串
     * @param targetUri  用户选择的保存目标 URI
     * @param contentResolver 用于写入目标文件的 ContentResolver
     */
    fun startSlidesExport(
        clientVars: String,
        targetUri: Uri,
        contentResolver: ContentResolver
    ) {
        // Exports slides to PPTX in the cache through downloadFile, passing clientVars as the
        // "client_vars" extra param. startSlidesExportOnSuccess then writes the file to targetUri.
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "startSlidesExport failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "startSlidesExport failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        // 临时下载到缓存目录（过滤文件名非法字符并防止长度越界）
        val cacheDir = AppContext.getApplication().cacheDir
        val safeName = sanitizeFileNameForCache(fileName.value?.substringBeforeLast(".") ?: "slides") + ""
        // Cache files for slides and document exports share the "export_" prefix plus a timestamp.
        val targetFile = File(cacheDir, "export_${System.currentTimeMillis()}_$safeName")

        // Only the length of clientVars is logged, not its content.
        Logger2.info(
            TAG,
            "startSlidesExport: token=$token, savePath=${targetFile.absolutePath}, clientVars length=${clientVars.length}"
        )

        // 更新状态
        downloadState.value = DownloadState.Downloading(0f)

        // 委托给 VM 调用 Rust SDK，Pptx 导出需要通过 extraConfig 传递 clientVars
        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = FileExportType.Pptx,
                exportExtraParams = mapOf("client_vars" to clientVars)
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    // Same fraction as the plain download. For example, 1 of 4 bytes gives 0.25,
                    // and an unknown total gives 0.
                    val percent = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes.toFloat() else 0f
                    downloadState.value = DownloadState.Downloading(percent)
                    Logger2.debug(TAG, "Export progress: $downloadedBytes / $totalBytes (${(percent * 100).toInt()}%)")
                }

                override fun onSuccess(filePath: String) {
                    Logger2.info(TAG, "Export success: $filePath")
                    // The captured resolver and target URI go to the slides success helper along
                    // with the exported path.
                    viewModelScope.launch { startSlidesExportOnSuccess(this@FileShareViewModel, contentResolver, targetUri, filePath) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Export failed: code=$code, error=$error")
                    downloadState.value = DownloadState.Failed(error)
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                    viewModelScope.launch { startSlidesExportOnFailed(this@FileShareViewModel) }
                }
            }
        )
    }

    /**
     * 处理导出 PDF/Word
     *
     * @param exportType 导出类型：Pdf 或 Word
     * @param targetUri  用户选择的保存目标 URI
     * @param contentResolver 用于写入目标文件的 ContentResolver
     */
    fun startDocExport(
        exportType: FileExportType,
        targetUri: Uri,
        contentResolver: ContentResolver
    ) {
        // Document export in PDF or Word format. The guards, cache file and callbacks follow
        // startDownload, with the chosen FileExportType in the request.
        val vm = chatVm
        if (vm == null) {
            Logger2.error(TAG, "startDocExport failed: ChatVm is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }
        val token = driveToken
        if (token == null) {
            Logger2.error(TAG, "startDocExport failed: driveToken is null")
            Toast.makeText(AppContext.getApplication(), R.string.Axon_Common_SomethingWrong_Toast, Toast.LENGTH_SHORT).show()
            return
        }

        // Any other export type returns here without changing state or showing a toast.
        val ext = when (exportType) {
            FileExportType.Pdf -> "pdf"
            FileExportType.Word -> ""
            else -> return
        }

        // 临时下载到缓存目录（过滤文件名非法字符并防止长度越界）
        val cacheDir = AppContext.getApplication().cacheDir
        // The extension is appended after sanitizing, so the length cut cannot remove it. A null
        // fileName uses "document".
        val safeName = sanitizeFileNameForCache(fileName.value?.substringBeforeLast(".") ?: "document") + ".$ext"
        val targetFile = File(cacheDir, "export_${System.currentTimeMillis()}_$safeName")

        Logger2.info(TAG, "startDocExport: token=$token, exportType=$exportType, savePath=${targetFile.absolutePath}")

        // 更新状态
        downloadState.value = DownloadState.Downloading(0f)

        // 委托给 VM 调用 Rust SDK
        currentDownloadId = vm.downloadFile(
            FileDownloadRequest(
                driveToken = token,
                driveVersion = driveVersion,
                savePath = targetFile.absolutePath,
                exportType = exportType,
                exportExtraParams = emptyMap()
            ),
            object : FileDownloadCallback {
                override fun onProgress(downloadedBytes: Long, totalBytes: Long) {
                    val percent = if (totalBytes > 0) downloadedBytes.toFloat() / totalBytes.toFloat() else 0f
                    downloadState.value = DownloadState.Downloading(percent)
                    Logger2.debug(TAG, "Doc export progress: $downloadedBytes / $totalBytes (${(percent * 100).toInt()}%)")
                }

                override fun onSuccess(filePath: String) {
                    Logger2.info(TAG, "Doc export success: $filePath")
                    // The export type and extension are passed on so the success helper can handle
                    // the two formats.
                    viewModelScope.launch { startDocExportSuccess(exportType, ext, contentResolver, targetUri, filePath) }
                }

                override fun onFailed(code: Long, error: String) {
                    Logger2.error(TAG, "Doc export failed: code=$code, error=$error")
                    downloadState.value = DownloadState.Failed(error)
                    if (!ErrorCodeHandler.handleErrorCode(code.toInt())) {
                        Toast.makeText(AppContext.getApplication(), R.string.Axon_MinoError_ErrorOccurredRetryLater_Toast, Toast.LENGTH_SHORT).show()
                    }
                    viewModelScope.launch { startDocExportFailed() }
                }
            }
        )
    }

    /**
     * WORKSPACE is deferred until the user confirms in the intercept dialog, and any other status
     * is applied at once.
     */
    fun updateShareStatus(newStatus: ShareStatus) {
        if (newStatus == ShareStatus.WORKSPACE) {
            // 组织内部分享需先弹出拦截弹窗确认
            showInterceptDialog.value = true
            return
        }
        performShareStatusUpdate(newStatus)

    }

    /**
     * 监听 onPageMeta，检测页面类型并更新 [pageSubType]
     */
    private fun observePageMeta() {
        // The listener is registered on the current ChatVm. Each onMetaUpdate overwrites
        // pageSubType with the latest subType.
        chatVm?.observePageMeta(object : ChatMetaListener {
            override fun onMetaUpdate(meta: PageMeta) {
                Logger2.info(TAG, "PageMeta received: subType=${meta.subType}")
                _pageSubType.value = meta.subType
            }
            override fun onPermissionDenied(shareUrl: String) {
                Logger2.info(TAG, "PageMeta permission denied")
                // compareAndSet turns errors into -1 only while the type is still unknown. An
                // error after a real subType does not hide it, but a later meta update still
                // replaces -1.
                _pageSubType.compareAndSet(null, -1)
            }
            override fun onRecordNotFound() {
                Logger2.info(TAG, "PageMeta record not found")
                _pageSubType.compareAndSet(null, -1)
            }
            override fun onError(code: Long, msg: String) {
                Logger2.error(TAG, "PageMeta error: code=$code, msg=$msg")
                _pageSubType.compareAndSet(null, -1)
            }
        })
    }

    /**
     * 执行实际的分享状态更新逻辑
     */
    private fun performShareStatusUpdate(newStatus: ShareStatus) {
        // Both checks run before any state change, so a missing path or ChatVm leaves
        // currentShareStatus unchanged.
        val path = filePath.value ?: return
        val vm = chatVm ?: return
        // The local status changes before the server call, and the UI reflects it right away.
        currentShareStatus.value = newStatus
        // COMMENT 公开可读
        if (newStatus == ShareStatus.PUBLIC) {
            // Copies whatever shareUrl holds at this moment. If it is still empty, handleCopyClick
            // does nothing.
            handleCopyClick()
        }
        // Any status other than PUBLIC or WORKSPACE, such as RESTRICTED, maps to SharePrivate.
        val fileShareStatus = when (newStatus) {
            ShareStatus.PUBLIC -> FileShareStatus.SharePublic
            ShareStatus.WORKSPACE -> FileShareStatus.ShareWorkspace
            else -> FileShareStatus.SharePrivate
        }
        // Runs the four-argument performShareStatusUpdate overload with the ChatVm in
        // viewModelScope.
        viewModelScope.launch { performShareStatusUpdate(vm, path, fileShareStatus, this@FileShareViewModel) }
    }

    /** ViewModel 销毁时取消下载并释放 ChatVm 的 Rust 侧监听器和资源 */
    override fun onCleared() {
        super.onCleared()
        // Cancellation runs before destroy because cancelDownload needs the ChatVm to reach the
        // download.
        cancelDownload()
        chatVm?.destroy()
    }

    /**
     * 取消当前正在进行的下载任务
     */
    fun cancelDownload() {
        // With no recorded id or no ChatVm, it returns without clearing anything.
        val id = currentDownloadId ?: return
        val vm = chatVm ?: return
        // If cancellation reports false, downloadState is left as it is, but the id is still
        // cleared below.
        val success = vm.cancelDownload(id)
        if (success) {
            Logger2.info(TAG, "Download cancelled: $id")
            downloadState.value = DownloadState.Idle
        }
        currentDownloadId = null
    }

}
