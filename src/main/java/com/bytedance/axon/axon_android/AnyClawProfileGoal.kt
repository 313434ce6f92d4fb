/*
 * Goal entry copied positionally into its proto counterpart; AnyClawProfileConfig.into maps each
 * of its goals through this.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileGoal (
    var id: String,
    var title: String,
    var status: String
) {
    fun into(): axon.proto.AnyClawProfileGoal {
        return axon.proto.AnyClawProfileGoal(
    id,
    title,
    status
)
    }
}
