package io.mirozo.app.home.filelist

import io.mirozo.app.home.ui.data.UiFileAttachment

/**
 * 文件类型分组
 */
data class FileTypeGroup(
    val type: FileGroupType,
    val files: List<UiFileAttachment>
)
