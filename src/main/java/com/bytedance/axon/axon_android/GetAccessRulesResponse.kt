/*
 * Wraps the access rules of each connection and converts them to the proto response.
 */
package com.bytedance.axon.axon_android

data class GetAccessRulesResponse(
    var connections: List<ConnectionAccessRules>
) {
    /**
     * Converts each element with its own into(); an empty list gives an empty proto list.
     */
    fun into(): axon.proto.GetAccessRulesResponse = axon.proto.GetAccessRulesResponse(
    	connections.map{ it.into() }
    )
}
