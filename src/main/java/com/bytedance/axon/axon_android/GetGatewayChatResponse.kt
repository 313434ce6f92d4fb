/*
 * Converts an optional gateway chat into its proto form; a null chat stays null.
 */
package com.bytedance.axon.axon_android

data class GetGatewayChatResponse(
    var chat: GatewayChatItem?,
) {
    fun into(): axon.proto.GetGatewayChatResponse {
        return axon.proto.GetGatewayChatResponse(
            chat?.into()
        )
    }
}
