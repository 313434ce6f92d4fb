/*
 * Tracks the attachment, template, category, memo and tip state of a page-creation screen, and
 * turns it into a createPage call on PageRepository. Uploads start from uploadImage, uploadFile or
 * retryUpload. Each launches a coroutine in viewModelScope that collects UploadProgress from the
 * repository and passes every event to handleUploadProgress. That method moves the file, keyed by
 * its local path, between the uploadingFiles, uploadedFiles and failedFiles parts of one
 * PageUploadState flow. The UI reads only the read-only StateFlow views, and createPage reads the
 * collected uploads together with the selected template and category, so those must be set before
 * it is called.
 */
package io.mirozo.app.home.page.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.apm.util.LogJoin
import com.bytedance.axon.axon_android.ImageCompressCallback
import com.bytedance.axon.axon_android.ResumeUploadInfo
import com.bytedance.axon.axon_android.TemplateOptions
import com.bytedance.axon.axon_android.UploadedFileInfo
import com.bytedance.axon.axon_android.compressImageToWebpAsync
import helper.RememberHelper
import io.mirozo.app.appdebugger.logError
import io.mirozo.app.appdebugger.logErrorWithFlag
import io.mirozo.app.home.notes.Note
import io.mirozo.app.home.page.data.PageCategory
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.page.data.PageSubType
import io.mirozo.app.home.page.data.UploadProgress
import io.mirozo.app.home.task.templates.data.Template
import io.mirozo.app.home.task.templates.data.TemplateSubType
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2

/**
 * Page ViewModel - 封装 PageRepository，提供给 UI 使用
 *
 * 说明:
 * 1. 管理上传状态
 * 2. 管理已选模板
 * 3. 管理 CreatePage 参数构建
 */
class PageViewModel @Inject constructor(
    private val pageRepository: PageRepository
) : ViewModel() {

    // 上传文件类型枚举
    enum class AttachmentType {
        /**
         * getAttachmentType in the companion object derives these values from file extensions. The
         * stored type only labels a file; the separate isImage flag chooses between the image and
         * non-image upload paths.
         */
        IMAGE,      // 图片
        PDF,        // PDF文件
        HTML,       // HTML文件
        DOC,        // Word文档
        XLS,        // Excel表格
        PPT,        // PPT演示
        TXT,        // 纯文本
        /**
         * getAttachmentType has no branch that returns MEMO, and no code here assigns it.
         */
        MEMO,       // 笔记引用
        OTHER       // 其他文件
    }

    /**
     * 单文件上传状态
     */
    data class FileUploadState(
        val fileName: String = "",
        val filePath: String = "",  // 文件路径
        val fileType: AttachmentType = AttachmentType.OTHER,
        val isUploading: Boolean = false,
        val isParsing: Boolean = false,
        val progress: Int = 0,
        val uploadedBytes: Long = 0,
        val totalBytes: Long = 0,
        val error: String? = null,  // 非空表示上传失败
        val isImage: Boolean = false,  // 是否是图片（用于重试上传时选择正确的方法）
        val resumeInfo: ResumeUploadInfo? = null,  // 断点续传信息
        val uploadId: String? = null  // 用于取消上传
    )

    /**
     * 页面附件上传状态
     */
    data class PageUploadState(
        val uploadingFiles: Map<String, FileUploadState> = emptyMap(),  // 正在上传的文件列表
        val uploadedFiles: List<UploadedFile> = emptyList(),  // 已上传的文件（已完成）
        val failedFiles: Map<String, FileUploadState> = emptyMap(),  // 上传失败的文件（可重试）
        val hasError: Boolean = false  // 是否有错误
    ) {
        /**
         * Counts uploaded and in-flight files only. Entries in failedFiles are ignored, so a
         * screen whose attachments all failed reports false here.
         */
        val hasAnyAttachments: Boolean
            get() = uploadedFiles.isNotEmpty() || uploadingFiles.isNotEmpty()

        /**
         * 是否有用户添加的图片
         */
        val hasUserImages: Boolean
            get() = uploadedFiles.any { it.isImage } ||
                    uploadingFiles.values.any { it.isImage }

        /**
         * 是否有用户添加的非图片文件
         */
        val hasUserNonImageFiles: Boolean
            get() = uploadedFiles.any { !it.isImage } ||
                    uploadingFiles.values.any { !it.isImage }
    }

    /**
     * 已上传文件信息
     */
    data class UploadedFile(
        val fileToken: String,
        val fileName: String,
        val filePath: String?,  // 文件路径
        val fileType: AttachmentType,
        val fileSize: Long,
        val isImage: Boolean  // 是否是图片
    ) {
        // 转换为 CreatePage API 需要的 UploadedFileInfo
        fun toUploadedFileInfo(): UploadedFileInfo = UploadedFileInfo(
            fileToken = fileToken,
            fileName = fileName,
            fileSize = fileSize,
            isImage = isImage
        )
    }

    // ========== 状态管理 ==========

    // 页面附件上传状态
    private val _uploadState = MutableStateFlow(PageUploadState())
    /**
     * The upload state changes mostly through update, so that read-modify-write steps from
     * concurrent upload coroutines do not overwrite each other. Collectors see each whole
     * PageUploadState snapshot.
     */
    val uploadState: StateFlow<PageUploadState> = _uploadState.asStateFlow()

    // 已选模板
    private val _selectedTemplate = MutableStateFlow<Template?>(null)
    val selectedTemplate: StateFlow<Template?> = _selectedTemplate.asStateFlow()

    // 已选分类
    private val _selectedCategory = MutableStateFlow<PageCategory?>(null)
    val selectedCategory: StateFlow<PageCategory?> = _selectedCategory.asStateFlow()

    // 上传文件提示状态（用于控制提示的显示）
    private val _showUploadFileTip = MutableStateFlow(false)
    val showUploadFileTip: StateFlow<Boolean> = _showUploadFileTip.asStateFlow()

    // 上传文件提示类型
    private val _uploadFileTipType = MutableStateFlow<String?>(null)
    val uploadFileTipType: StateFlow<String?> = _uploadFileTipType.asStateFlow()

    // 输入框模式（图片模式或文档模式）
    private val _inputMode = MutableStateFlow<Boolean?>(null)
    /**
     * Stays null until initInputModeIfNeeded or setInputMode runs. reset leaves it untouched, so a
     * mode chosen once survives a reset.
     */
    val inputMode: StateFlow<Boolean?> = _inputMode.asStateFlow()

    // 已选Memo列表（从notes库选择的笔记）
    private val _selectedMemos = MutableStateFlow<List<Note>>(emptyList())
    /**
     * Holds the memos the UI has chosen. createPage does not read this list; its memo tokens come
     * from the caller's argument.
     */
    val selectedMemos: StateFlow<List<Note>> = _selectedMemos.asStateFlow()

    // ========== 上传相关 ==========

    /**
     * 选择图片并上传
     * @param filePath 图片文件路径
     * @param isOriginal 是否是原图（不需要压缩），默认 false
     */
    fun uploadImage(filePath: String, isOriginal: Boolean = false) {
        // The local path is the key for this file's entry in uploadingFiles and failedFiles for
        // the whole upload, even when a compressed copy is what gets sent. Two uploads of the same
        // path therefore share one entry.
        Logger2.info(
            TAG,
            "uploadImage: $filePath, isOriginal: $isOriginal",
            null
        )

        // 提取文件名和类型
        val fileName = filePath.substringAfterLast('/', filePath)
        // The name is the part after the last slash, or the whole path when there is none. For
        // example, "/sdcard/DCIM/a.JPG" gives "a.JPG", whose type is IMAGE.
        val fileType = getAttachmentType(fileName)

        // 清除该文件的失败状态（如果有）
        removeFromFailedFiles(filePath)

        // The failed state is cleared before launching, so a retried file is never listed as both
        // failed and uploading. The coroutine stops when viewModelScope is cancelled as the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                // 添加到上传中状态
                updateFileState(filePath, FileUploadState(fileName = fileName, filePath = filePath, fileType = fileType, isUploading = true, isImage = true))

                // 如果不是原图，则进行压缩
                val uploadPath = if (isOriginal) {
                    Logger2.info(
                        TAG,
                        "Original image selected, skip compression: $filePath",
                        null
                    )
                    filePath
                } else {
                    // 异步压缩图片
                    compressImageIfNeeded(filePath)
                }

                // Events are reported under the original filePath, not uploadPath. This way the
                // entry created above is the one that gets updated, and the Completed record keeps
                // the user's original path.
                pageRepository.uploadImage(uploadPath).collect { progress ->
                    handleUploadProgress(filePath, progress, isImage = true)
                }
            } catch (e: Exception) {
                LogJoin.error("uploadImage failed: ", e.message, "PageViewModel", e)
                // Any exception from compression, the repository call or the flow lands here. The
                // entry moves to failedFiles with isImage true but without resumeInfo, so a later
                // retryUpload starts the image upload over.
                markFileAsFailed(filePath, FileUploadState(
                    fileName = fileName,
                    filePath = filePath,
                    fileType = fileType,
                    error = e.message,
                    isImage = true
                ))
            }
        }
    }

    /**
     * 选择文件并上传
     */
    fun uploadFile(filePath: String) {
        Logger2.info(
            TAG,
            "uploadFile: $filePath",
            null
        )

        // 提取文件名和类型
        val fileName = filePath.substringAfterLast('/', filePath)
        val fileType = getAttachmentType(fileName)

        // 清除该文件的失败状态（如果有）
        removeFromFailedFiles(filePath)

        // Same flow as uploadImage, minus compression. isImage false makes retryUpload call
        // uploadFile again for this path.
        viewModelScope.launch {
            try {
                // 添加到上传中状态
                updateFileState(filePath, FileUploadState(fileName = fileName, filePath = filePath, fileType = fileType, isUploading = true, isImage = false))

                pageRepository.uploadFile(filePath).collect { progress ->
                    handleUploadProgress(filePath, progress, isImage = false)
                }
            } catch (e: Exception) {
                LogJoin.error("uploadFile failed: ", e.message, "PageViewModel", e)
                markFileAsFailed(filePath, FileUploadState(
                    fileName = fileName,
                    filePath = filePath,
                    fileType = fileType,
                    error = e.message,
                    isImage = false
                ))
            }
        }
    }

    /**
     * 处理上传进度
     */
    private fun handleUploadProgress(filePath: String, progress: UploadProgress, isImage: Boolean) {
        // Each event is matched against the entry stored under filePath. Once that entry is gone,
        // Started, Progress, Parsing and Completed change nothing, while Failed still records the
        // file in failedFiles.
        when (progress) {
            is UploadProgress.Started -> {
                // The uploadId arrives only with this event, and cancelUpload needs it. A cancel
                // issued before Started can therefore only drop the entry from the state.
                Logger2.info(
                    TAG,
                    "Upload started: $filePath, uploadId=${progress.uploadId}",
                    null
                )
                // 保存 uploadId 以便取消上传
                _uploadState.value.uploadingFiles[filePath]?.let { currentState ->
                    updateFileState(filePath, currentState.copy(uploadId = progress.uploadId))
                }
            }

            is UploadProgress.Progress -> {
                // 获取当前状态中保存的 uploadId
                val currentState = _uploadState.value.uploadingFiles[filePath] ?: return
                // The entry is rebuilt rather than copied. isParsing and resumeInfo fall back to
                // their defaults, the name and type come from the event, and only uploadId is
                // carried over from the stored state.
                updateFileState(
                    filePath, FileUploadState(
                        fileName = progress.fileName,
                        filePath = filePath,
                        fileType = getAttachmentType(progress.fileName),
                        isUploading = true,
                        progress = progress.progress,
                        uploadedBytes = progress.uploadedBytes,
                        totalBytes = progress.totalBytes,
                        isImage = isImage,
                        uploadId = currentState?.uploadId
                    )
                )
            }

            is UploadProgress.Parsing -> {
                // Parsing pins progress at 100 and keeps isUploading true, so the entry stays in
                // uploadingFiles until Completed or Failed arrives.
                logError("Upload parsing: ", filePath, "PageViewModel", null)
                _uploadState.value.uploadingFiles[filePath]?.let { currentState ->
                    updateFileState(filePath, currentState.copy(isParsing = true, progress = 100))
                }
            }

            is UploadProgress.Completed -> {
                // The token, size, name and isImage flag are taken from what the repository
                // reports. filePath alone comes from the local entry.
                val uploadedFile = progress.fileInfo
                // If the entry was already removed before completion arrives, for example by
                // cancelUpload, the file is not appended to uploadedFiles.
                val originalPath = _uploadState.value.uploadingFiles[filePath]?.filePath ?: return
                val uploadedFileInfo = UploadedFile(
                    fileToken = uploadedFile.fileToken,
                    fileName = uploadedFile.fileName,
                    filePath = originalPath,  // 使用上传中状态记录的路径
                    fileType = getAttachmentType(uploadedFile.fileName),
                    fileSize = uploadedFile.fileSize,
                    isImage = uploadedFile.isImage
                )

                logError("Upload completed: ", uploadedFileInfo.fileName, "PageViewModel", null)
                // Removing the file from uploadingFiles and appending it to uploadedFiles happen
                // in one update, so observers never see the file in both lists or in neither.
                // hasError is left as it was.
                _uploadState.update { state ->
                    state.copy(
                        uploadingFiles = state.uploadingFiles - filePath,
                        uploadedFiles = state.uploadedFiles + uploadedFileInfo
                    )
                }
            }

            is UploadProgress.Failed -> {
                // Unlike an exception caught in the launching coroutine, this path keeps
                // progress.resumeInfo, which makes a later retryUpload resume instead of restart.
                Logger2.error(
                    TAG,
                    "Upload failed: $filePath, error=${progress.error}, hasResumeInfo=${progress.resumeInfo != null}",
                    null
                )
                // 从 uploadingFiles 获取原始信息
                val uploadingState = _uploadState.value.uploadingFiles[filePath]
                val fileName = uploadingState?.fileName ?: filePath.substringAfterLast('/', filePath)
                // When no uploading entry exists, the type is read from the full path.
                // getAttachmentType only looks after the last dot, so "/docs/report.PDF" still
                // yields PDF.
                val fileType = uploadingState?.fileType ?: getAttachmentType(filePath)

                markFileAsFailed(filePath, FileUploadState(
                    fileName = fileName,
                    filePath = filePath,
                    fileType = fileType,
                    error = progress.error,
                    isImage = isImage,
                    resumeInfo = progress.resumeInfo
                ))
            }

            is UploadProgress.Cancelled -> {
                logError("Upload cancelled: ", filePath, "PageViewModel", null)
                // Only the uploading entry is dropped. The file is not added to failedFiles, so
                // retryUpload cannot pick it up.
                _uploadState.update { state ->
                    state.copy(uploadingFiles = state.uploadingFiles - filePath)
                }
            }
        }
    }

    /**
     * 更新文件状态（内部使用）
     */
    private fun updateFileState(filePath: String, state: FileUploadState) {
        // The given state decides membership: a path is stored only while it is uploading and has
        // no error. Any other state removes the path from uploadingFiles without adding it to
        // failedFiles, which only markFileAsFailed does.
        _uploadState.update { currentState ->
            val newUploadingFiles = if (state.error == null && state.isUploading) {
                // 正在上传中
                currentState.uploadingFiles + (filePath to state)
            } else {
                // 上传完成或取消，不再放在上传中列表
                currentState.uploadingFiles - filePath
            }

            // Entries stored in uploadingFiles always have a null error because of the branch
            // above. hasError is therefore driven by the incoming state and by failedFiles.
            val hasError = state.error != null || currentState.failedFiles.isNotEmpty()

            currentState.copy(
                uploadingFiles = newUploadingFiles,
                hasError = hasError
            )
        }
    }

    /**
     * 标记文件上传失败（保存到 failedFiles 供重试使用）
     */
    private fun markFileAsFailed(filePath: String, failedState: FileUploadState) {
        // A later failure for the same path replaces the earlier failed entry. hasError becomes
        // true whatever the other files' state.
        _uploadState.update { currentState ->
            val newUploadingFiles = currentState.uploadingFiles - filePath
            val newFailedFiles = currentState.failedFiles + (filePath to failedState)

            currentState.copy(
                uploadingFiles = newUploadingFiles,
                failedFiles = newFailedFiles,
                hasError = true
            )
        }
    }

    /**
     * 重试上传失败的文件
     * 如果有 ResumeUploadInfo，使用 resumeUpload 接口；否则使用普通重试接口
     */
    fun retryUpload(filePath: String) {
        Logger2.info(
            TAG,
            "retryUpload: $filePath",
            null
        )

        // Only paths present in failedFiles can be retried. Paths that were cancelled, completed
        // or never uploaded are logged and ignored.
        val failedState = _uploadState.value.failedFiles[filePath]
        if (failedState == null) {
            Logger2.warn(
                TAG,
                "retryUpload: file not found in failedFiles: $filePath",
                null
            )
            return
        }

        // 如果有 ResumeUploadInfo，使用断点续传
        if (failedState.resumeInfo != null) {
            Logger2.info(
                TAG,
                "retryUpload: using resumeUpload for $filePath",
                null
            )
            // The stored failed state is passed along, so the resumed entry keeps its original
            // name and type.
            resumeUploadInternal(filePath, failedState.resumeInfo, failedState.isImage, failedState)
            return
        }

        // 没有 ResumeUploadInfo，使用普通重试
        Logger2.info(
            TAG,
            "retryUpload: re-uploading $filePath",
            null
        )
        // Plain retries reuse the public entry points, which clear the failed entry themselves. An
        // image retried this way gets the default isOriginal of false, so it goes through
        // compressImageIfNeeded again.
        if (failedState.isImage) {
            uploadImage(filePath)
        } else {
            uploadFile(filePath)
        }
    }

    /**
     * 断点续传（内部方法）
     */
    private fun resumeUploadInternal(filePath: String, resumeInfo: ResumeUploadInfo, isImage: Boolean, failedState: FileUploadState) {
        // 从失败列表中移除，添加到上传中状态
        removeFromFailedFiles(filePath)

        // Mirrors uploadImage and uploadFile, but the repository continues from resumeInfo. On an
        // exception, resumeInfo is put back into the failed entry, so the next retry resumes
        // again.
        viewModelScope.launch {
            try {
                // 添加到上传中状态
                updateFileState(filePath, FileUploadState(
                    fileName = failedState.fileName,
                    filePath = filePath,
                    fileType = failedState.fileType,
                    isUploading = true,
                    isImage = isImage
                ))

                pageRepository.resumeUpload(resumeInfo, isImage).collect { progress ->
                    handleUploadProgress(filePath, progress, isImage)
                }
            } catch (e: Exception) {
                LogJoin.error("resumeUpload failed: ", e.message, "PageViewModel", e)
                markFileAsFailed(filePath, FileUploadState(
                    fileName = failedState.fileName,
                    filePath = filePath,
                    fileType = failedState.fileType,
                    error = e.message,
                    isImage = isImage,
                    resumeInfo = resumeInfo
                ))
            }
        }
    }

    /**
     * 从失败列表中移除文件（内部方法）
     */
    private fun removeFromFailedFiles(filePath: String) {
        // A path not in failedFiles leaves the map unchanged, but hasError is still recomputed
        // from the remaining entries.
        _uploadState.update { currentState ->
            val newFailedFiles = currentState.failedFiles - filePath
            // hasError is computed from the map after removal, so it stays true only while at
            // least one failed file remains.
            currentState.copy(
                failedFiles = newFailedFiles,
                hasError = newFailedFiles.isNotEmpty()
            )
        }
    }

    /**
     * 移除失败的文件（用户手动删除）
     */
    fun removeFailedFile(filePath: String) {
        Logger2.info(
            TAG,
            "removeFailedFile: $filePath",
            null
        )
        // Discarding a failed entry also discards its resumeInfo, so that upload can no longer be
        // resumed.
        removeFromFailedFiles(filePath)
    }

    // ========== 图片压缩 ==========

    /**
     * 如果需要，压缩图片为 WebP 格式
     * 如果压缩失败，返回原始路径
     */
    private suspend fun compressImageIfNeeded(
        originalPath: String
    ): String {
        // 如果已经是 WebP 格式，直接返回
        if (originalPath.lowercase().endsWith(".webp")) {
            Logger2.info(
                TAG,
                "Already WebP format, skip compression: $originalPath",
                null
            )
            return originalPath
        }

        // Compression runs on the IO dispatcher. The result is either the WebP copy on success or
        // the original path on failure or exception, so compression problems never fail the upload
        // itself.
        return withContext(Dispatchers.IO) {
            try {
                // 生成输出路径
                val inputFile = File(originalPath)
                val parentDir = inputFile.parentFile
                val fileName = inputFile.name
                val baseName = fileName.substringBeforeLast('.', fileName)
                // The WebP copy is written next to the original with the extension replaced.
                // "/cache/a.jpg" becomes "/cache/a.webp", and a name without a dot, such as "a",
                // becomes "a.webp".
                val outputFile = File(parentDir, "$baseName.webp")
                val outputPath = outputFile.absolutePath

                // 使用异步压缩
                suspendCoroutine<String> { continuation ->
                    compressImageToWebpAsync(originalPath, outputPath, object : ImageCompressCallback {
                        // The outputPath parameter shadows the local one, so the path the
                        // compressor reports is what gets uploaded.
                        override fun onSuccess(outputPath: String) {
                            Logger2.info(
                                TAG,
                                "Image compressed: $originalPath -> $outputPath",
                                null
                            )
                            continuation.resume(outputPath)
                        }

                        override fun onFailed(error: String) {
                            Logger2.warn(
                                TAG,
                                "Image compression failed: $error, using original",
                                null
                            )
                            continuation.resume(originalPath)  // 压缩失败，返回原图
                        }
                    })
                }
            } catch (e: Exception) {
                LogJoin.error("Image compression error: ", e.message, "PageViewModel", e)
                originalPath  // 异常时返回原图
            }
        }
    }

    /**
     * 取消上传
     */
    fun cancelUpload(filePath: String) {
        Logger2.info(
            TAG,
            "cancelUpload: $filePath",
            null
        )
        // uploadId exists only after the Started event has been handled. Before that, the
        // repository is not asked to cancel, and only the local entry is removed.
        val uploadingState = _uploadState.value.uploadingFiles[filePath]
        val uploadId = uploadingState?.uploadId
        if (uploadId != null) {
            val cancelled = pageRepository.cancelUpload(uploadId)
            Logger2.info(TAG, "cancelUpload: uploadId=$uploadId, cancelled=$cancelled", null)
        } else {
            // uploadId 可能还没设置，仅从状态中移除
            Logger2.warn(TAG, "cancelUpload: no uploadId for $filePath, removing from state only", null)
        }
        // The entry is removed whether or not the repository cancelled. Later Progress, Parsing
        // and Completed events for this path are then dropped, so the file never reaches
        // uploadedFiles.
        _uploadState.update { currentState ->
            currentState.copy(uploadingFiles = currentState.uploadingFiles - filePath)
        }
    }

    // ========== 分类相关 ==========

    /**
     * 选择分类
     */
    fun selectCategory(category: PageCategory) {
        logError("selectCategory: ", category.name, "PageViewModel", null)
        // Choosing a category always clears the template. setSelectedTemplate does not clear the
        // category, and createPage lets the category win for both pageSubType and isStoryBook.
        _selectedCategory.value = category
        // 选择分类时清除已选模板（二者互斥）
        clearSelectedTemplate()
    }

    /**
     * 清除已选分类
     */
    fun clearCategory() {
        Logger2.info(TAG, "clearCategory", null)
        _selectedCategory.value = null
        clearSelectedTemplate()
    }

    // ========== 模板相关 ==========

    /**
     * 选择模板
     */
    fun setSelectedTemplate(template: Template?) {
        Logger2.info(
            TAG,
            "setSelectedTemplate: ${template?.id}, title=${template?.title}",
            null
        )
        // Passing null clears the template but leaves the upload tip as it is; only a non-null
        // template hides the tip.
        _selectedTemplate.value = template
        // 选择模板时隐藏上传提示
        if (template != null) {
            clearUploadFileTip()
        }
    }



    /**
     * 清除模板附件中的某个 fileToken（取消选中时调用）
     */
    fun removeTemplateAttachment(fileToken: String) {
        Logger2.info(
            TAG,
            "removeTemplateAttachment: $fileToken",
            null
        )
        // Does nothing when no template is selected. Otherwise, every attachment whose token
        // equals fileToken is dropped from a copy of the template.
        _selectedTemplate.update { template ->
            template?.copy(
                attachmentTokens = template.attachmentTokens.filter { it.fileToken != fileToken }
            )
        }
    }

    /**
     * 清除已选模板
     */
    fun clearSelectedTemplate() {
        Logger2.info(TAG, "clearSelectedTemplate", null)
        _selectedTemplate.value = null
    }

    // ========== 模式管理 ==========

    /**
     * 初始化输入框模式（仅在尚未设置时）
     */
    fun initInputModeIfNeeded(mode: Boolean) {
        // Only the first call has an effect, while the mode is still null. Later calls are
        // ignored; setInputMode is the way to change it.
        if (_inputMode.value == null) {
            logErrorWithFlag("initInputMode: ", mode, "PageViewModel", null)
            _inputMode.value = mode
        }
    }

    /**
     * 设置输入框模式
     */
    fun setInputMode(mode: Boolean) {
        logErrorWithFlag("setInputMode: ", mode, "PageViewModel", null)
        _inputMode.value = mode
    }

    // ========== 上传提示管理 ==========

    /**
     * 显示上传文件提示
     */
    fun setUploadFileTip(show: Boolean, fileType: String? = null) {
        Logger2.info(
            TAG,
            "setUploadFileTip: show=$show, fileType=$fileType",
            null
        )
        // Both values are written even when show is false, so a type passed with show=false stays
        // set until clearUploadFileTip runs.
        _showUploadFileTip.value = show
        _uploadFileTipType.value = fileType
    }

    /**
     * 清除上传提示
     */
    fun clearUploadFileTip() {
        Logger2.info(TAG, "clearUploadFileTip", null)
        _showUploadFileTip.value = false
        _uploadFileTipType.value = null
    }

    // ========== 清理 ==========

    /**
     * 清除已上传的文件信息
     */
    fun clearUploadedFileInfos() {
        // Only uploadedFiles is emptied. failedFiles is kept, and uploads still in flight can add
        // to the list again when they complete.
        _uploadState.update { state ->
            state.copy(
                uploadedFiles = emptyList()
            )
        }
    }

    /**
     * 获取已上传的文件信息列表
     * 它会自动从 uploadState 中提取 UploadedFile 并转换为 UploadedFileInfo
     */
    fun getUploadedFileInfos(): List<UploadedFileInfo> = _uploadState.value.uploadedFiles.map { it.toUploadedFileInfo() }

    // ========== Page 管理 ==========

    /**
     * 创建 Page（根据已选模板、分类、已上传文件和 Memo 构建参数）
     */
    suspend fun createPage(text: String?, memoTokens: List<String> = emptyList()) = run {
        // Reads the state at call time. Files still in uploadingFiles are not included, only those
        // already in uploadedFiles.
        val uploadedFileInfos = getUploadedFileInfos()
        val template = _selectedTemplate.value
        val options: TemplateOptions? = template?.toTemplateOptions()
        val category = _selectedCategory.value
        // A selected category wins. Otherwise isStoryBook is true only for the AxonSlidesStorybook
        // template subtype, and false when neither a category nor a template is selected.
        val isStoryBook = category?.isStoryBook
            ?: (template?.templateSubType == TemplateSubType.AxonSlidesStorybook)
        // pageSubType follows the same precedence: category first, then the template's subtype
        // mapped through PageSubType.fromTemplateSubType. That call receives null when no template
        // is selected.
        val pageSubType = category?.pageSubType
            ?: PageSubType.fromTemplateSubType(template?.templateSubType)

        Logger2.info(
            TAG,
            "createPage: text=${text?.take(50)}, uploadedFiles=${uploadedFileInfos.size}, memos=${memoTokens.size}" +
                    ", templateId=${template?.id}, category=${category?.name}, pageSubType=${pageSubType?.value}" +
                    ", isStoryBook=$isStoryBook",
            null
        )
        // Memo tokens pass through from the caller unchanged. The full text is sent; only the log
        // line above cuts it to 50 characters.
        pageRepository.createPage(text, uploadedFileInfos, memoTokens, pageSubType?.value, isStoryBook, options)
    }

    /**
     * 获取任务权限信息
     */
    suspend fun getTaskPermissionInfo(taskId: String) = run {
        logError("getTaskPermissionInfo: taskId=", taskId, "PageViewModel", null)
        // Pure delegation: returns whatever the repository returns for taskId.
        pageRepository.getTaskPermissionInfo(taskId)
    }

    /**
     * 设置 Page Token
     */
    fun setPageToken(pageToken: String) {
        Logger2.info(
            TAG,
            "setPageToken: $pageToken",
            null
        )
        // The token is handed to the repository only; no flow in this class reflects it.
        pageRepository.setPageToken(pageToken)
    }

    /**
     * 重置 ViewModel 状态
     */
    fun reset() {
        Logger2.info(TAG, "reset", null)
        // The repository is reset first, then every flow except inputMode returns to its initial
        // value. Coroutines already launched in viewModelScope keep running after reset.
        pageRepository.reset()
        _uploadState.value = PageUploadState()
        _selectedTemplate.value = null
        _selectedMemos.value = emptyList()
        _selectedCategory.value = null
        _showUploadFileTip.value = false
        _uploadFileTipType.value = null
    }

    /**
     * 清理资源
     */
    override fun onCleared() {
        // The framework cancels viewModelScope when the ViewModel is cleared, which stops the
        // collecting coroutines. Releasing the repository's own resources is left to
        // pageRepository.cleanup.
        super.onCleared()
        Logger2.info(
            TAG,
            "onCleared: cleaning up PageRepository",
            null
        )
        pageRepository.cleanup()
    }

    /**
     * 删除指定 fileToken 对应的已上传文件
     * */
    fun removeFileToken(fileToken: String) {
        Logger2.info(
            TAG,
            "removeFileToken: $fileToken",
            null
        )
        // Every uploaded entry with this token is removed. Uploading and failed entries are keyed
        // by path and are not affected.
        _uploadState.update { currentState ->
            currentState.copy(
                uploadedFiles = currentState.uploadedFiles.filter { it.fileToken != fileToken }
            )
        }
    }

    // ========== Memo 管理 ==========


    /**
     * 设置已选Memo列表
     */
    fun setSelectedMemos(memos: List<Note>) {
        RememberHelper.logWithNumber("setSelectedMemos: ", memos.size, "PageViewModel", null)
        _selectedMemos.value = memos
    }

    /**
     * 移除指定的Memo
     */
    fun removeMemo(token: String) {
        // Removes every memo with a matching token; an unknown token leaves the list unchanged.
        _selectedMemos.value = _selectedMemos.value.filter { it.token != token }
        Logger2.info(
            TAG,
            "removeMemo: $token",
            null
        )
    }

    /**
     * 清空Memo列表
     */
    fun clearMemos() {
        _selectedMemos.value = emptyList()
        Logger2.info(TAG, "clearMemos", null)
    }

    companion object {
        private const val TAG = "PageViewModel"

        /**
         * 根据文件扩展名获取 AttachmentType（public 供外部使用）
         */
        fun getAttachmentType(fileName: String): AttachmentType {
            // The extension is the text after the last dot, lowercased. With no dot it is empty
            // and maps to OTHER. For example, "photo.JPG" gives IMAGE and "report.tar.gz" gives
            // OTHER.
            val extension = fileName.substringAfterLast('.', "").lowercase()
            return when (extension) {
                "bmp", "gif", "jpg", "png", "heic", "heif", "jpeg", "webp" -> AttachmentType.IMAGE
                "pdf" -> AttachmentType.PDF
                "html", "htm" -> AttachmentType.HTML
                "doc", "docx" -> AttachmentType.DOC
                "xls", "xlsx" -> AttachmentType.XLS
                "ppt", "pptx" -> AttachmentType.PPT
                "txt" -> AttachmentType.TXT
                else -> AttachmentType.OTHER
            }
        }
    }
}
