/*
 * Holds the name of a tool and whether its use was confirmed, convertible into the proto message.
 */
package com.bytedance.axon.axon_android

data class SendToolConfirmationResponse(
    var toolName: String, 
    var confirmed: Boolean
) {
    fun into(): axon.proto.SendToolConfirmationResponse = this.let {
        axon.proto.SendToolConfirmationResponse(
            toolName ,confirmed
        )
    }
    
}
