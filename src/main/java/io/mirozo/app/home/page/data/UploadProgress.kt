package io.mirozo.app.home.page.data

import com.bytedance.axon.axon_android.ResumeUploadInfo
import com.bytedance.axon.axon_android.UploadedFileInfo

/**
 * 上传进度回调
 */
sealed class UploadProgress {
    /** 开始上传 */
    data class Started(val uploadId: String) : UploadProgress()

    /** 上传进度更新 */
    data class Progress(
        val fileName: String,
        val progress: Int,
        val uploadedBytes: Long,
        val totalBytes: Long
    ) : UploadProgress()

    /** 正在解析文件 */
    data object Parsing : UploadProgress()

    /** 上传成功 */
    data class Completed(val fileInfo: UploadedFileInfo) : UploadProgress()

    /** 上传失败 */
    data class Failed(val error: String, val resumeInfo: ResumeUploadInfo? = null) : UploadProgress()

    /** 上传已取消 */
    data object Cancelled : UploadProgress()
}
