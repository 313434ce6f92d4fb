/*
 * Mutable model whose into copies its four fields, in order, into the proto ClawItem.
 */
package com.bytedance.axon.axon_android

data class ClawItem(
    var clawToken: String,
    var accessToken: String?,
    var title: String,
    var createdAt: Long?,
) {
    fun into(): axon.proto.ClawItem = axon.proto.ClawItem(clawToken, accessToken, title, createdAt)
}
