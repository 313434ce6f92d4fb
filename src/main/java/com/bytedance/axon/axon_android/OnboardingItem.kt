/*
 * Onboarding item whose into() builds the axon.proto form, converting its nested OnboardingDetail
 * too.
 */
package com.bytedance.axon.axon_android

data class OnboardingItem(
    var itemType: String,
    var id: String,
    var onboarding: OnboardingDetail
) {
    fun into(): axon.proto.OnboardingItem {
        return axon.proto.OnboardingItem(
            itemType,
            id,
            onboarding.into()
        )
    }
}
