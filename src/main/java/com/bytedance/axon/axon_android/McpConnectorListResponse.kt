/*
 * Converts each connector through McpConnector.into(), keeping the list order.
 */
package com.bytedance.axon.axon_android

data class McpConnectorListResponse(
    var connectors: List<McpConnector>
) {
    fun into(): axon.proto.McpConnectorListResponse
    {
        return axon.proto.McpConnectorListResponse(
            connectors.map { it.into() }
        )
    }
}
