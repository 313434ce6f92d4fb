/*
 * Holds an onboarding page token and converts it to its axon.proto counterpart via into().
 */
package com.bytedance.axon.axon_android

data class OnboardingDetail(
    var pageToken: String
) {
    fun into(): axon.proto.OnboardingDetail {
        return axon.proto.OnboardingDetail(
            pageToken
        )
    }
}
