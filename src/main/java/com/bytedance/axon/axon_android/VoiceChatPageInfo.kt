/*
 * Page record; into() copies its four fields, in declaration order, into the proto message.
 */
package com.bytedance.axon.axon_android

data class VoiceChatPageInfo(
    var pageToken: String,
    var title: String,
    var pageUrl: String,
    var createdAt: Long,
) {
    fun into() = axon.proto.VoiceChatPageInfo(
        pageToken, title, pageUrl, createdAt,
    )
}
