/*
 * Holds a list of chat items and converts it into the axon.proto response, converting each element
 * through its own into() in order.
 */
package com.bytedance.axon.axon_android

import java.util.ArrayList

data class ListGatewayChatsResponse (
	var chats : List<GatewayChatItem>
) {
	fun into() : axon.proto.ListGatewayChatsResponse {
		val __tmpListGatewayChatsResponse1 = ArrayList<axon.proto.GatewayChatItem>(this.chats.size)
		for (__tmp in this.chats) {
			val __tmp_MoltenContextExtra = __tmp.into()
			__tmpListGatewayChatsResponse1.add(__tmp_MoltenContextExtra)
		}
		return axon.proto.ListGatewayChatsResponse(
			__tmpListGatewayChatsResponse1,
		)
	}
}
