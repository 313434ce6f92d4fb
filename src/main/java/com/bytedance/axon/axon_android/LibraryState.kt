/*
 * Mutable Kotlin mirror of the proto LibraryState; into() converts each section and filterType,
 * passing hasMore and nullable cursor through unchanged.
 */
package com.bytedance.axon.axon_android

data class LibraryState(
    var sections: List<LibrarySectionData>,
    var hasMore: kotlin.Boolean,
    var cursor: kotlin.String?,
    var filterType: FilterType
) {
    fun into(): axon.proto.LibraryState {
        return axon.proto.LibraryState(sections.map { it.into() }, hasMore, cursor, filterType.into())
    }
}
