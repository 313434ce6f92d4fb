/*
 * Converts the Kotlin connections list into the proto ListConnectionsResponse, converting each
 * item through its own into().
 */
package com.bytedance.axon.axon_android

data class ListConnectionsResponse(
    var connections: List<GatewayConnectionItem>
) {
    fun `into`(): axon.proto.ListConnectionsResponse {
        return axon.proto.ListConnectionsResponse(connections.map { it.`into`() })
    }
}
