/*
 * Holds one page of reward history and converts it into the axon.proto response of the same name.
 */
package com.bytedance.axon.axon_android

data class GetRewardsHistoryResponse(
    var hasMore: Boolean,
    var nextCursor: String,
    var rewards: List<RewardInfo>,
) {

    /**
     * Rewards keep their order, and each one converts through its own into().
     */
    fun into(): axon.proto.GetRewardsHistoryResponse {
        return axon.proto.GetRewardsHistoryResponse(
            hasMore,
            nextCursor,
            rewards.map{ it.into() }
        )
    }
}
