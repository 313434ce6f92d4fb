/*
 * Holds an onboarding task outcome in Kotlin, and into() copies its four fields, in order, into
 * the proto OnboardingTaskResult.
 */
package com.bytedance.axon.axon_android

data class OnboardingTaskResult (
    var taskCode: Int ,
    var rewardAmount: Int ,
    var status: Int ,
    var isRepeat: Boolean ,
){
    fun into(): axon.proto.OnboardingTaskResult {
        return  axon.proto.OnboardingTaskResult(
            this.taskCode,
            this.rewardAmount,
            this.status,
            this.isRepeat,
        )
    }

}
