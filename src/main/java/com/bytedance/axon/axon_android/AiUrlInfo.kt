/*
 * Holds URL details and converts them into the protobuf AiUrlInfo by passing its four fields in
 * order.
 */
package com.bytedance.axon.axon_android

data class AiUrlInfo(
    var sourceUrl: String,
    var urlBody: String?,
    var urlDescription: String?,
    var summary: String?,
) {

    fun into(): axon.proto.AiUrlInfo {
        val rustStruct = axon.proto.AiUrlInfo(
            sourceUrl,
            urlBody,
            urlDescription,
            summary,
        )
        return rustStruct
    }

}
