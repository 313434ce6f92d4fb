package io.mirozo.app.home.page.data

import com.bytedance.axon.axon_android.PageCreateCallback
import com.bytedance.axon.axon_android.PageInfo
import com.bytedance.axon.axon_android.PageTokenCallback
import com.bytedance.axon.axon_android.PageVm
import com.bytedance.axon.axon_android.ResumeUploadInfo
import com.bytedance.axon.axon_android.SendMessageContent
import com.bytedance.axon.axon_android.TaskPermissionCallback
import com.bytedance.axon.axon_android.TaskPermissionInfo
import com.bytedance.axon.axon_android.TemplateOptions
import com.bytedance.axon.axon_android.UploadFailedReason
import com.bytedance.axon.axon_android.UploadProgressCallback
import com.bytedance.axon.axon_android.UploadedFileInfo

import io.mirozo.app.appdebugger.logError
import io.mirozo.app.home.util.ErrorCodeHandler
import io.mirozo.app.rust.jvm.RustViewModel

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import logging.Logger2


/**
 * Repository for Page operations.
 * Handles file upload via PageVm's APIs.
 *
 * Key design:
 * - pageToken is obtained via createPageToken() and cached in memory
 * - The same pageToken is used for all uploads and for createPage
 * - pageToken is reset after createPage succeeds
 * - getOrCreatePageToken is guarded by a mutex
 */
class PageRepository @Inject constructor(
    private val rustViewModel: RustViewModel
) {
    companion object {
        private const val TAG = "PageRepository"
    }

    private var pageVm: PageVm? = null
    private var currentPageToken: String? = null
    private val pageTokenMutex = Mutex()

    /**
     * The PageVm is cached only once it is non-null. While rustViewModel has no currentUserVM,
     * this returns null and the lookup is repeated on every call.
     */
    private fun getOrCreatePageVm(): PageVm? {
        if (pageVm == null) {
            pageVm = rustViewModel.currentUserVM?.getPageVm()
            if (pageVm != null) {
                Logger2.info(TAG, "PageVm created and cached", null)
            }
        }
        return pageVm
    }

    /**
     * Get or create a page token (thread-safe).
     * Returns cached token if exists, otherwise creates a new one via createPageToken().
     */
    suspend fun getOrCreatePageToken(): String = pageTokenMutex.withLock {
        // A cached token is returned without calling createPageToken. Because the check runs under
        // the mutex, concurrent callers share one token rather than each creating their own.
        currentPageToken?.let {
            Logger2.info(TAG, "getOrCreatePageToken use existing: $it", null)
            return@withLock it
        }

        // The mutex stays held across this suspension. A second caller waits until the callback
        // resolves, then takes the cached-token branch above.
        suspendCancellableCoroutine { continuation ->
            getOrCreatePageVm()?.let { vm ->
                vm.createPageToken(object : PageTokenCallback {
                    override fun onSuccess(pageToken: String) {
                        Logger2.info(TAG, "createPageToken success: $pageToken", null)
                        // The token is cached before resuming, so a caller waiting on the mutex
                        // sees it as soon as the lock is released.
                        currentPageToken = pageToken
                        continuation.resume(pageToken)
                    }

                    override fun onFailed(code: Int, msg: String) {
                        Logger2.error(TAG, "createPageToken failed: code=$code, msg=$msg", null)
                        ErrorCodeHandler.handleErrorCode(code)
                        // On failure currentPageToken stays null, so the next call tries
                        // createPageToken again. The exception leaves withLock, which releases the
                        // mutex.
                        continuation.resumeWithException(RuntimeException(msg))
                    }
                })
            } ?: run {
                Logger2.error(TAG, "createPageToken failed: PageVm is null", null)
                continuation.resumeWithException(IllegalStateException("PageVm is null"))
            }
        }
    }

    /**
     * Check if there is an active page token.
     */
    fun hasPageToken(): Boolean = currentPageToken != null

    /**
     * Set a page token.
     */
    fun setPageToken(pageToken: String) {
        Logger2.info(TAG, "setPageToken: $pageToken", null)
        // Replaces any cached token without taking the mutex. Later uploads and createPage use
        // this value.
        currentPageToken = pageToken
    }

    /**
     * Reset the current page token.
     */
    fun reset() {
        Logger2.info(TAG, "reset: clearing currentPageToken", null)
        // The next getOrCreatePageToken call creates a fresh token.
        currentPageToken = null
    }

    /**
     * Upload an image file through PageVm using the current page token.
     *
     * @param filePath Path of the image to upload
     * @return Flow of upload progress with uploaded file info on completion
     */
    fun uploadImage(filePath: String): Flow<UploadProgress> = callbackFlow {
        // This suspends inside the producer block. If token creation throws, the flow ends with
        // that exception and no Started or Failed item is emitted.
        val pageToken = getOrCreatePageToken()
        Logger2.info(TAG, "uploadImage: filePath=$filePath, pageToken=$pageToken", null)

        // uploadId is null when getOrCreatePageVm() returns null. In that case no callback is
        // registered.
        val uploadId = getOrCreatePageVm()?.uploadImage(
            filePath,
            pageToken,
            object : UploadProgressCallback {
                // Image uploads emit no Parsing item, unlike uploadFile and resumeUpload.
                override fun onParsing() {
                    // Intentionally ignored
                }

                override fun onProgress(fileName: String, progress: Int, uploadedBytes: Long, totalBytes: Long) {
                    Logger2.debug(
                        TAG,
                        "uploadImage progress: $fileName, $progress%, $uploadedBytes/$totalBytes",
                        null
                    )
                    // trySend is used because the callback runs outside a coroutine. Its result is
                    // ignored, so an item sent after close() is discarded.
                    trySend(UploadProgress.Progress(fileName, progress, uploadedBytes, totalBytes))
                }

                override fun onCompleted(fileInfo: UploadedFileInfo) {
                    logError("uploadImage completed: fileToken=", fileInfo.fileToken, TAG, null)
                    trySend(UploadProgress.Completed(fileInfo))
                    // Closing after the terminal item ends the flow normally, so Completed,
                    // Cancelled or Failed is always the last item a collector receives.
                    close()
                }

                override fun onCancelled() {
                    Logger2.info(TAG, "uploadImage cancelled", null)
                    trySend(UploadProgress.Cancelled)
                    close()
                }

                override fun onFailed(reason: UploadFailedReason, error: String, resumeInfo: ResumeUploadInfo?) {
                    Logger2.error(TAG, "uploadImage failed: reason=$reason, error=$error, hasResumeInfo=${resumeInfo != null}", null)
                    trySend(UploadProgress.Failed(error, resumeInfo))
                    close()
                }
            }
        )

        if (uploadId != null) {
            Logger2.info(TAG, "uploadImage started: uploadId=$uploadId", null)
            // Started is sent only after uploadImage returns. Any callback fired during that call
            // is emitted before it.
            trySend(UploadProgress.Started(uploadId))
        } else {
            Logger2.error(TAG, "uploadImage failed: PageVm is null", null)
            trySend(UploadProgress.Failed("PageVm is null"))
            close()
        }

        // This keeps the flow open until a terminal callback closes it or the collector cancels.
        // Cancelling collection does not call cancelUpload, so the upload itself keeps running
        // unless cancelUpload is called.
        awaitClose {
            // Nothing to release
        }
    }

    /**
     * Upload a file through PageVm using the current page token.
     *
     * @param filePath Path of the file to upload
     * @return Flow of upload progress with uploaded file info on completion
     */
    fun uploadFile(filePath: String): Flow<UploadProgress> = callbackFlow {
        // The upload shares the cached page token, so the resulting file can be passed to
        // createPage under the same token.
        val pageToken = getOrCreatePageToken()
        Logger2.info(TAG, "uploadFile: filePath=$filePath, pageToken=$pageToken", null)

        val uploadId = getOrCreatePageVm()?.uploadFile(
            filePath,
            pageToken,
            object : UploadProgressCallback {
                // File uploads report a parsing phase as a separate item before progress.
                override fun onParsing() {
                    Logger2.info(TAG, "uploadFile parsing", null)
                    trySend(UploadProgress.Parsing)
                }

                override fun onProgress(fileName: String, progress: Int, uploadedBytes: Long, totalBytes: Long) {
                    Logger2.debug(
                        TAG,
                        "uploadFile progress: $fileName, $progress%, $uploadedBytes/$totalBytes",
                        null
                    )
                    trySend(UploadProgress.Progress(fileName, progress, uploadedBytes, totalBytes))
                }

                override fun onCompleted(fileInfo: UploadedFileInfo) {
                    logError("uploadFile completed: fileToken=", fileInfo.fileToken, TAG, null)
                    trySend(UploadProgress.Completed(fileInfo))
                    close()
                }

                override fun onCancelled() {
                    Logger2.info(TAG, "uploadFile cancelled", null)
                    trySend(UploadProgress.Cancelled)
                    close()
                }

                override fun onFailed(reason: UploadFailedReason, error: String, resumeInfo: ResumeUploadInfo?) {
                    Logger2.error(TAG, "uploadFile failed: reason=$reason, error=$error, hasResumeInfo=${resumeInfo != null}", null)
                    trySend(UploadProgress.Failed(error, resumeInfo))
                    close()
                }
            }
        )

        if (uploadId != null) {
            Logger2.info(TAG, "uploadFile started: uploadId=$uploadId", null)
            trySend(UploadProgress.Started(uploadId))
        } else {
            Logger2.error(TAG, "uploadFile failed: PageVm is null", null)
            trySend(UploadProgress.Failed("PageVm is null"))
            close()
        }

        awaitClose {
            // Nothing to release
        }
    }

    /**
     * Cancel an ongoing upload operation.
     *
     * @param uploadId The upload identifier returned from uploadImage/uploadFile
     * @return the result of PageVm.cancelUpload, or false if PageVm is not available
     */
    fun cancelUpload(uploadId: String): Boolean {
        Logger2.info(TAG, "cancelUpload: uploadId=$uploadId", null)
        // Returns false when no PageVm is available.
        return getOrCreatePageVm()?.cancelUpload(uploadId) ?: false
    }

    /**
     * Resume a previously failed upload.
     *
     * @param resumeInfo The resume info from ResumeUploadInfo
     * @param isImage Whether to resume as image upload (true) or file upload (false)
     * @return Flow of upload progress with uploaded file info on completion
     */
    fun resumeUpload(resumeInfo: ResumeUploadInfo, isImage: Boolean): Flow<UploadProgress> = callbackFlow {
        // No page token is fetched here. The resumed upload relies entirely on resumeInfo.
        Logger2.info(TAG, "resumeUpload: isImage=$isImage, filePath=${resumeInfo.filePath}", null)

        val vm = getOrCreatePageVm()
        if (vm != null) {
            vm.resumeUpload(
                resumeInfo,
                isImage,
                object : UploadProgressCallback {
                    override fun onParsing() {
                        Logger2.info(TAG, "resumeUpload parsing", null)
                        trySend(UploadProgress.Parsing)
                    }

                    override fun onProgress(fileName: String, progress: Int, uploadedBytes: Long, totalBytes: Long) {
                        Logger2.debug(
                            TAG,
                            "resumeUpload progress: $fileName, $progress%, $uploadedBytes/$totalBytes",
                            null
                        )
                        trySend(UploadProgress.Progress(fileName, progress, uploadedBytes, totalBytes))
                    }

                    override fun onCompleted(fileInfo: UploadedFileInfo) {
                        logError("resumeUpload completed: fileToken=", fileInfo.fileToken, TAG, null)
                        trySend(UploadProgress.Completed(fileInfo))
                        close()
                    }

                    override fun onCancelled() {
                        Logger2.info(TAG, "resumeUpload cancelled", null)
                        trySend(UploadProgress.Cancelled)
                        close()
                    }

                    // A failed resume may carry fresh resume info. That newer value, not the
                    // original, is what a later resumeUpload should receive.
                    override fun onFailed(reason: UploadFailedReason, error: String, newResumeInfo: ResumeUploadInfo?) {
                        Logger2.error(TAG, "resumeUpload failed: reason=$reason, error=$error, hasNewResumeInfo=${newResumeInfo != null}", null)
                        trySend(UploadProgress.Failed(error, newResumeInfo))
                        close()
                    }
                }
            )
        } else {
            Logger2.error(TAG, "resumeUpload failed: PageVm is null", null)
            trySend(UploadProgress.Failed("PageVm is null"))
            close()
        }

        awaitClose {
            // Nothing to release
        }
    }

    /**
     * Create a page with the given parameters.
     * Uses the cached pageToken, creating one first if none exists.
     * After successful creation, the pageToken is reset automatically.
     *
     * @param text Optional text content
     * @param uploadedFiles List of uploaded files (from uploadImage/uploadFile)
     * @param memoTokens List of memory/context tokens
     * @param subType Optional sub type identifier
     * @param storyBook Whether to create as story book format
     * @return the created PageInfo
     * @throws RuntimeException if creation fails
     * @throws IllegalStateException if PageVm is not available
     */
    suspend fun createPage(
        text: String? = null,
        uploadedFiles: List<UploadedFileInfo> = emptyList(),
        memoTokens: List<String> = emptyList(),
        subType: Int? = null,
        storyBook: Boolean = false,
        templateOptions: TemplateOptions? = null
    ): PageInfo {
        // This is the same cached token the uploads used. Files uploaded under it are then
        // attached to this page.
        val pageToken = getOrCreatePageToken()
        Logger2.info(
            TAG,
            "createPage: pageToken=$pageToken, text=${text?.take(50)}, files=${uploadedFiles.size}, memos=${memoTokens.size}, templateId=${templateOptions?.templateId}",
            null
        )

        val sendMessageContent = SendMessageContent(
            text,
            uploadedFiles,
            memoTokens,
            null,
            null,
            null,
            null
        )

        // The createPage call itself runs outside the mutex. Only obtaining the token is guarded.
        return suspendCancellableCoroutine { continuation ->
            getOrCreatePageVm()?.let { vm ->
                vm.createPage(
                    pageToken,
                    sendMessageContent,
                    subType,
                    storyBook,
                    templateOptions,
                    object : PageCreateCallback {
                    override fun onSuccess(pageInfo: PageInfo) {
                        logError("createPage success: pageId=", pageInfo.pageId, TAG, null)
                        // Clearing the token means the next upload or page starts with a new
                        // token. On failure the token is kept, so a retry reuses it together with
                        // the files already uploaded.
                        currentPageToken = null
                        continuation.resume(pageInfo)
                    }

                    override fun onFailed(code: Int, msg: String) {
                        Logger2.error(TAG, "createPage failed: code=$code, msg=$msg", null)
                        ErrorCodeHandler.handleErrorCode(code)
                        continuation.resumeWithException(RuntimeException(msg))
                    }
                })
            } ?: run {
                Logger2.error(TAG, "createPage failed: PageVm is null", null)
                continuation.resumeWithException(IllegalStateException("PageVm is null"))
            }
        }
    }

    /**
     * Get task permission info for the given task.
     *
     * @param taskId The task to get permission info for
     * @return TaskPermissionInfo containing permission details, or null if PageVm is not available or the request fails
     */
    suspend fun getTaskPermissionInfo(taskId: String): TaskPermissionInfo? {
        // Neither a missing PageVm nor a failed request throws. Both produce null, so callers
        // cannot tell them apart from the result.
        return suspendCancellableCoroutine { continuation ->
            val vm = getOrCreatePageVm()
            if (vm == null) {
                Logger2.warn(TAG, "getTaskPermissionInfo failed: PageVm is null, taskId=$taskId", null)
                continuation.resume(null)
                // This return leaves only the lambda. The continuation has already been resumed
                // with null.
                return@suspendCancellableCoroutine
            }

            vm.getTaskPermissionInfo(
                taskId,
                object : TaskPermissionCallback {
                    override fun onSuccess(info: TaskPermissionInfo?) {
                        Logger2.info(TAG, "getTaskPermissionInfo success: taskId=$taskId, permission=${info?.permission}", null)
                        continuation.resume(info)
                    }

                    override fun onFailed(code: Int, msg: String?) {
                        Logger2.error(TAG, "getTaskPermissionInfo failed: taskId=$taskId, code=$code, msg=$msg", null)
                        // Return null on failure, let caller handle it
                        continuation.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Clean up resources.
     */
    fun cleanup() {
        Logger2.info(TAG, "cleanup: releasing PageVm", null)
        // After this, getOrCreatePageVm fetches the PageVm again from currentUserVM. The token is
        // dropped as well, so the next operation creates a new one.
        pageVm?.close()
        pageVm = null
        currentPageToken = null
    }
}
