/*
 * Holds a page of memories with total, page and page size kept as strings, and converts it to the
 * proto response.
 */
package com.bytedance.axon.axon_android

data class GetMemoriesResponse(
    var memories: List<MemoryItem>,
    var total: String,
    var page: String,
    var pageSize: String,
) {
    /**
     * Memories are converted one by one in order, while the paging strings pass through unchanged.
     */
    fun into(): axon.proto.GetMemoriesResponse {
        return axon.proto.GetMemoriesResponse(
            memories
                    .map { memoryItem ->
                        memoryItem.into()
                    },
            total,
            page,
            pageSize
        )
    }
}
