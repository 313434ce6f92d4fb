/*
 * Tag name, id and type, copied in order into the protobuf MemoTag.
 */
package com.bytedance.axon.axon_android

data class MemoTag(
    var tagName: String,
    var tagId: String,
    var tagType: String,
) {
    fun into(): axon.proto.MemoTag = axon.proto.MemoTag(
        tagName,
        tagId,
        tagType,
    )
}
