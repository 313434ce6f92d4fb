/*
 * Holds one profile plan's state in mutable properties and copies it into
 * axon.proto.AnyClawProfilePlanItem through into(), which builds a new object from the current
 * values.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfilePlanItem(
    var id: String,
    var name: String,
    var planType: String,
    var icon: String,
    var desc: String,
    var schedule: String,
    var scheduleTz: String,
    var isActive: Boolean,
    var createdAt: Long,
    var updatedAt: Long,
    var lastRunAt: Long,
    var nextRunAt: Long,
    var lastRunStatus: String,
    var lastDurationMs: Long,
    var consecutiveErrors: Int,
    var lastError: String
) {
    fun into(): axon.proto.AnyClawProfilePlanItem {
        // Arguments are positional, so their order must match the constructor's parameters;
        // swapping two of the same type, such as the Long timestamps, would still compile but mix
        // up values.
        return axon.proto.AnyClawProfilePlanItem(
            id,
            name,
            planType,
            icon,
            desc,
            schedule,
            scheduleTz,
            isActive,
            createdAt,
            updatedAt,
            lastRunAt,
            nextRunAt,
            lastRunStatus,
            lastDurationMs,
            consecutiveErrors,
            lastError
        )
    }
}
