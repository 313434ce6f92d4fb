/*
 * Holds one page of profile files and its paging state, and converts it into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetAnyClawProfileFilesResponse(
    var files: List<AnyClawProfileFile>,
    var nextCursor: String?,
    var hasMore: Boolean,
) {
    /**
     * A null nextCursor passes through as null.
     */
    fun into(): axon.proto.GetAnyClawProfileFilesResponse = axon.proto.GetAnyClawProfileFilesResponse(
        this.files.map { it.into() },
        this.nextCursor,
        this.hasMore,
    )
}
