/*
 * Holds one page of profile plans and its paging state, and converts it into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetAnyClawProfilePlansResponse(
    var plans: List<AnyClawProfilePlanItem>,
    var nextCursor: String,
    var hasMore: Boolean,
) {
    /**
     * The arguments are positional, so their order must match the proto constructor's.
     */
    fun into(): axon.proto.GetAnyClawProfilePlansResponse = axon.proto.GetAnyClawProfilePlansResponse(
        this.plans.map { it.into() },
        this.nextCursor,
        this.hasMore,
    )
}
