package io.mirozo.app.home.deeplink

import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreateMemoSubSourceType

/**
 * 启动录音
 *
 * @param useVoiceprintMode 是否使用声纹模式
 * @param subSource 二级入口来源
 */
data class `DeeplinkAction$StartRecording`(
    val useVoiceprintMode: Boolean,
    val subSource: CreateMemoSubSourceType? = null
) : DeepLinkStability() {
    override fun toString(): String =
        "StartRecording(useVoiceprintMode=$useVoiceprintMode, subSource=$subSource)"
}
