/*
 * Mutable profile configuration that converts itself, its nested heartbeat and its goal list into
 * axon.proto.AnyClawProfileConfig.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileConfig (
    var heartbeat: AnyClawProfileConfigHeartbeat?,
    var assistantName: String,
    var mission: String,
    var goals: List<AnyClawProfileGoal>
) {
    fun into(): axon.proto.AnyClawProfileConfig {
        // A null heartbeat passes through as null rather than being converted.
        var heartbeat = heartbeat?.into()
        return axon.proto.AnyClawProfileConfig(
    heartbeat,
    assistantName,
    mission,
    goals.map { it.into() }
)
    }
}
