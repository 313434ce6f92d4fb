package io.mirozo.app.home.deeplink

import android.net.Uri
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType
import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType
import io.mirozo.app.home.recent.RecentTab

/**
 * One action that a home deep link asks for; HomeDeepLinkHandler publishes it and
 * RecentPagesScreen / RecentListViewModel.handleDeeplinkAction carry it out.
 */
sealed class DeeplinkAction : DeepLinkStability() {
    /**
     * 打开页面（分享的页面）
     *
     * @param token 页面token
     * @param url 页面URL（可选）
     * @param isReadOnly 是否只读模式
     */
    data class OpenPage(
        val token: String,
        val url: String?,
        val isReadOnly: Boolean = false
    ) : DeeplinkAction() {
        override fun toString(): String = "OpenPage(token=$token, url=$url, isReadOnly=$isReadOnly)"
    }

    /**
     * 打开Drawer（侧边栏）
     */
    data object OpenDrawer : DeeplinkAction() {
        override fun toString(): String = "OpenDrawer"
    }

    /**
     * 切换到指定Tab
     *
     * @param tab 要切换到的Tab类型
     */
    data class SwitchToTab(
        val tab: RecentTab
    ) : DeeplinkAction() {
        override fun toString(): String = "SwitchToTab(tab=$tab)"
    }

    /**
     * 启动录音
     *
     * @param useVoiceprintMode 是否使用声纹模式
     * @param subSource 二级入口来源
     */
    data class StartRecording(
        val useVoiceprintMode: Boolean,
        val subSource: CreateMemoSubSourceType? = null
    ) : DeeplinkAction() {
        override fun toString(): String =
            "StartRecording(useVoiceprintMode=$useVoiceprintMode, subSource=$subSource)"
    }

    /**
     * 上传文件到新建任务
     *
     * @param fileUris 要上传的文件URI列表
     */
    data class UploadFilesToTask(
        val fileUris: List<Uri>
    ) : DeeplinkAction() {
        override fun toString(): String = "UploadFilesToTask(fileUris=$fileUris)"
    }

    /**
     * 音频转写
     *
     * @param audioUri 音频文件URI
     */
    data class TranscribeAudio(
        val audioUri: Uri
    ) : DeeplinkAction() {
        override fun toString(): String = "TranscribeAudio(audioUri=$audioUri)"
    }

    /**
     * 设置创建任务页面输入文字
     *
     * @param text 文字内容
     * @param appendMode 如果有残留数据，是否追加到已有文字后面
     * @param sourceType 来源类型
     */
    data class SetTaskInputText(
        val text: String,
        val appendMode: Boolean = false,
        val sourceType: CreatePageSourceType = CreatePageSourceType.SYSTEM_SHARE
    ) : DeeplinkAction() {
        override fun toString(): String =
            "SetTaskInputText(text=$text, appendMode=$appendMode, sourceType=$sourceType)"
    }
}
