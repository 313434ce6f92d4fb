/*
 * Holds a page's token, version and title; into() copies them in order into the proto message.
 */
package com.bytedance.axon.axon_android

// 基础信息
data class AxonMessageFilePageInfo (
    var pageToken: String?,
    var pageVersion: Long?,
    var pageTitle: String?
) {
    fun into(): axon.proto.AxonMessageFilePageInfo {
        return axon.proto.AxonMessageFilePageInfo(
            pageToken,
            pageVersion,
            pageTitle
        )
    }
}
