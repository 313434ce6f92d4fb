/*
 * Converts one page of referral history into axon.proto.GetReferralHistoryResponse. hasMore and
 * nextCursor pass through unchanged, and each referred user is mapped through into().
 */
package com.bytedance.axon.axon_android

data class GetReferralHistoryResponse(
    var hasMore: Boolean,
    var nextCursor: String,
    var referredUsers: List<ReferralInfo>
) {
    fun into(): axon.proto.GetReferralHistoryResponse {
        return axon.proto.GetReferralHistoryResponse(
            hasMore,
            nextCursor,
            referredUsers.map { it.into() }
        )
    }
}
