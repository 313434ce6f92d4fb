/*
 * Holds six colour strings and builds the protobuf RecommendStyle from them; into passes them
 * positionally, so their order has to match the protobuf constructor's parameters.
 */
package com.bytedance.axon.axon_android

import axon.proto.RecommendStyle as RecommendStylePb

data class RecommendStyle(
    var bgColorLm: String,
    var bgColorDm: String,
    var textColorLm: String,
    var textColorDm: String,
    var arrowColorLm: String,
    var arrowColorDm: String

) {
    fun into(): RecommendStylePb = RecommendStylePb(
        bgColorLm,
        bgColorDm,
        textColorLm,
        textColorDm,
        arrowColorLm,
        arrowColorDm

    )
}
