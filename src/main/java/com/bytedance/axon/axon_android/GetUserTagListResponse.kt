/*
 * Holds one page of user tags; into() converts each tag and passes the paging fields through
 * unchanged.
 */
package com.bytedance.axon.axon_android

data class GetUserTagListResponse (
    var tagList: List<MemoTag>,
    var hasMore: Boolean,
    var nextCursor: String) {

    fun into(): axon.proto.GetUserTagListResponse {
        return axon.proto.GetUserTagListResponse(
            tagList.map { it.into() },
            hasMore,
            nextCursor
        )
    }
}
