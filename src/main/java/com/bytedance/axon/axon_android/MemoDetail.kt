/*
 * Wraps one file token and copies it into the protobuf message.
 */
package com.bytedance.axon.axon_android

data class MemoDetail(
    var fileToken: String,
) {
    fun into(): axon.proto.MemoDetail = axon.proto.MemoDetail(
        fileToken,
    )
}
