package io.mirozo.app.home.page.attachment

/**
 * UPLOADING and PARSING both count as uploading in AttachmentDisplayInfo.
 */
enum class AttachmentUploadStatus {
    PENDING,    // 等待上传
    UPLOADING,  // 正在上传
    PARSING,    // 正在解析
    COMPLETED,  // 上传和解析完成
    FAILED      // 上传或解析失败
}
