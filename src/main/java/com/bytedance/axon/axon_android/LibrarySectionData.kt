/*
 * Section of library files with its token, title and date, convertible to
 * axon.proto.LibrarySectionData.
 */
package com.bytedance.axon.axon_android

data class LibrarySectionData(
    var pageToken: String,
    var title: String,
    var date: String,
    var subType: Int?,
    var files: List<LibraryFile>,
) {
    fun into(): axon.proto.LibrarySectionData {
        return axon.proto.LibrarySectionData(
            pageToken,
            title,
            date,
            subType,
            files.map { it.into() },
        )
    }
}
