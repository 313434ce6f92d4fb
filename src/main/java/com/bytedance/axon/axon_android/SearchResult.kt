/*
 * Describes one search hit. Every field except entityType is nullable, and absent values pass to
 * the protobuf message as null.
 */
package com.bytedance.axon.axon_android

data class SearchResult(
    var token: String?,
    var messageId: String?,
    var title: String?,
    var entityType: Int,
    var text: String?,
    var url: String?,
    var createTime: Long?,
    var updateTime: Long?,
    var subType: Int?,
    var objType: Int?,
    var ownerName: String?,
) {
    /**
     * Arguments go by position, and neighbouring fields share String, Long and Int types, so their
     * order must match the protobuf constructor.
     */
    fun into(): axon.proto.SearchResult {
        return axon.proto.SearchResult(
                token,
                messageId,
                title,
                entityType,
                text,
                url,
                createTime,
                updateTime,
                subType,
                objType,
                ownerName,
        )
    }
}
