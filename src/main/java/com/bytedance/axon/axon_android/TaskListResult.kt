/*
 * Pairs a task list with a closed flag. into builds the protobuf message and converts each
 * AxonTaskInfo in order.
 */
package com.bytedance.axon.axon_android

data class TaskListResult (
    var tasks: List<AxonTaskInfo>,
    var isClosed: Boolean,
) {
    fun into(): axon.proto.TaskListResult {
        return axon.proto.TaskListResult(
            /* MoltenTypeDataClass kotlin=AxonTaskInfo proto=AxonTaskInfo */
            tasks.map { it.into() },
            isClosed,
        )
    }
}
