/*
 * Converts the Kotlin claws list into the proto ListClawsResponse, converting each item with
 * into().
 */
package com.bytedance.axon.axon_android

data class ListClawsResponse(
    var claws: List<ClawItem>
) {
    fun `into`(): axon.proto.ListClawsResponse {
        return axon.proto.ListClawsResponse(claws.map { it.`into`() })
    }
}
