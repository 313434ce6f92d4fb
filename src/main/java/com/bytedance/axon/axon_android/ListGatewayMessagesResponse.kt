/*
 * Holds messages, active streams, a numeric cursor and a more-results flag, and converts them into
 * the axon.proto response.
 */
package com.bytedance.axon.axon_android

import java.util.ArrayList

data class ListGatewayMessagesResponse (
	var messages : List<GatewayMessage>,
	var activeStreams : List<ActiveStream>,
	var nextCursor : Long,
	var hasMore : Boolean
) {
	/**
	 * Converts both lists element by element in their original order, so an empty list yields an
	 * empty one; the cursor and flag pass through unchanged.
	 */
	fun into() : axon.proto.ListGatewayMessagesResponse {
		val __tmpListGatewayMessagesResponse1 = ArrayList<axon.proto.GatewayMessage>(this.messages.size)
		for (__tmp in this.messages) {
			val __tmp_MoltenContextExtra = __tmp.into()
			__tmpListGatewayMessagesResponse1.add(__tmp_MoltenContextExtra)
		}
		val __tmpListGatewayMessagesResponse2 = ArrayList<axon.proto.ActiveStream>(this.activeStreams.size)
		for (__tmp in this.activeStreams) {
			val __tmp_MoltenContextExtra = __tmp.into()
			__tmpListGatewayMessagesResponse2.add(__tmp_MoltenContextExtra)
		}
		return axon.proto.ListGatewayMessagesResponse(
			__tmpListGatewayMessagesResponse1,
			__tmpListGatewayMessagesResponse2,
			this.nextCursor,
			this.hasMore,
		)
	}
}
