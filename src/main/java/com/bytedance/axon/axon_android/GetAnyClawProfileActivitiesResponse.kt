/*
 * Holds one page of profile activities with nextCursor and hasMore; into() converts each activity
 * and copies both paging fields unchanged.
 */
package com.bytedance.axon.axon_android

data class GetAnyClawProfileActivitiesResponse(
    var activities: List<AnyClawProfileActivity>,
    var nextCursor: String,
    var hasMore: Boolean
) {
    fun into(): axon.proto.GetAnyClawProfileActivitiesResponse = axon.proto.GetAnyClawProfileActivitiesResponse(
    	activities.map{ it.into() },
        nextCursor,
        hasMore
    )
}
