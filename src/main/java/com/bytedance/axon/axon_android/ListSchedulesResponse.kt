/*
 * Holds schedule items with an optional string cursor and a flag, and converts them into the
 * axon.proto response.
 */
package com.bytedance.axon.axon_android

import java.util.ArrayList

data class ListSchedulesResponse (
	var items : List<ScheduleItem>,
	var nextCursor : String?,
	var hasMore : Boolean
) {
	fun into() : axon.proto.ListSchedulesResponse {
		val __tmpListSchedulesResponse1 = ArrayList<axon.proto.ScheduleItem>(this.items.size)
		for (__tmp in this.items) {
			val __tmp_MoltenContextExtra = __tmp.into()
			__tmpListSchedulesResponse1.add(__tmp_MoltenContextExtra)
		}
		return axon.proto.ListSchedulesResponse(
			__tmpListSchedulesResponse1,
			this.nextCursor,
			this.hasMore,
		)
	}
}
