/*
 * Mutable page record that into() copies field for field, in constructor order, onto
 * axon.proto.PageInfo.
 */
package com.bytedance.axon.axon_android

data class PageInfo(
    var pageToken: String,
    var pageId: String,
    var title: String,
    var pageUrl: String
) {
    fun into(): axon.proto.PageInfo {
        return axon.proto.PageInfo(
            pageToken,
            pageId,
            title,
            pageUrl
        )
    }

}
