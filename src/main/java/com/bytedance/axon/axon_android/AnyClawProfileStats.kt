/*
 * Holds mutable profile usage counters and maps them, via into(), onto the imported proto
 * AnyClawProfileStats, passing each field in declaration order.
 */
package com.bytedance.axon.axon_android

import axon.proto.AnyClawProfileStats as ProtoAnyClawProfileStats

data class AnyClawProfileStats(
    var tokenUsage: Long,
    var cost: Double,
    var credit: Double,
    var lastActiveAt: Long,
    var daySinceJoin: Long,
    var conversationCount: Int,
    var taskCount: Int,
    var skillCount: Int,
) {
    /** Converts these stats into their protocol representation. */
    fun into(): ProtoAnyClawProfileStats {
        // Arguments are positional, so this order must match the proto constructor's parameter
        // order; swapping same-typed values such as the Long or Int counts would still compile.
        return ProtoAnyClawProfileStats(
            tokenUsage,
            cost,
            credit,
            lastActiveAt,
            daySinceJoin,
            conversationCount,
            taskCount,
            skillCount,
        )
    }
}
