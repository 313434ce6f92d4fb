/*
 * Wraps one URL string and builds the protobuf RecommendUrl from it.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendUrl as RecommendUrlPb

data class RecommendUrl(
    var url: String

) {
    fun into(): RecommendUrlPb = RecommendUrlPb(
        url

    )
}
