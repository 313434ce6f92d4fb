package io.mirozo.app.home.deeplink

import android.net.Uri

/**
 * 音频转写
 *
 * @param audioUri 音频文件URI
 */
data class `DeeplinkAction$TranscribeAudio`(
    val audioUri: Uri
) : DeepLinkStability() {
    override fun toString(): String = "TranscribeAudio(audioUri=$audioUri)"
}
