/*
 * Holds a URL with optional page details; into() copies all six fields in order into the proto
 * message of the same name, nulls included.
 */
package com.bytedance.axon.axon_android

data class UrlMetadata(
    var url: String,
    var title: String?,
    var webDescription: String?,
    var content: String?,
    var image: String?,
    var icon: String?,
) {
    fun into(): axon.proto.UrlMetadata =
        axon.proto.UrlMetadata(
            url, title, webDescription, content, image, icon,
        )
}
