/*
 * Holds the query fields and builds the protobuf RecommendQuery by passing them positionally in
 * declared order; a null withMemo is passed through as null.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendQuery as RecommendQueryPb

data class RecommendQuery(
    var query: String,
    var withFile: Boolean,
    var fileType: String,
    var prompt: String,
    var withMemo: String?

) {
    fun into(): RecommendQueryPb = RecommendQueryPb(
        query,
        withFile,
        fileType,
        prompt,
        withMemo

    )
}
