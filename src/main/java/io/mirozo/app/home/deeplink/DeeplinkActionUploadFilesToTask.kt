package io.mirozo.app.home.deeplink

import android.net.Uri

/**
 * 上传文件到新建任务
 *
 * @param fileUris 要上传的文件URI列表
 */
data class `DeeplinkAction$UploadFilesToTask`(
    val fileUris: List<Uri>
) : DeepLinkStability() {
    override fun toString(): String = "UploadFilesToTask(fileUris=$fileUris)"
}
