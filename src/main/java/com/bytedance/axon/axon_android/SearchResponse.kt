/*
 * Holds one page of search results with a more-available flag, a total count and a cursor string,
 * and converts them to protobuf.
 */
package com.bytedance.axon.axon_android

data class SearchResponse(
    var results: List<SearchResult>,
    var hasMore: Boolean,
    var total: Long,
    var cursor: String,
) {
    fun into(): axon.proto.SearchResponse {
        return axon.proto.SearchResponse(
                results.map { it.into() },
                hasMore,
                total,
                cursor,
        )
    }
}
