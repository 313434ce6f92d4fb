/*
 * Share status and URL, copied into its protobuf message by into().
 */
package com.bytedance.axon.axon_android

data class MemoShareResponse(
    var shareStatus: String,
    var shareUrl: String,
) {
    fun into(): axon.proto.MemoShareResponse = axon.proto.MemoShareResponse(
        shareStatus,
        shareUrl,
    )
}
