/*
 * Holds the result of sending a gateway message and converts it into the axon.proto message of the
 * same name.
 */
package com.bytedance.axon.axon_android

data class SendGatewayMessageResponse(
    var userMessage: GatewayMessage?, 
    var assistantMessage: GatewayMessage?, 
    var activeStreams: List<ActiveStream>
) {
    /**
     * Null messages stay null instead of being converted, and each active stream is converted in
     * list order.
     */
    fun into(): axon.proto.SendGatewayMessageResponse = this.let {
        axon.proto.SendGatewayMessageResponse(
            userMessage?.into() ,assistantMessage?.into() ,activeStreams.map{ it.into() }
        )
    }
    
}
