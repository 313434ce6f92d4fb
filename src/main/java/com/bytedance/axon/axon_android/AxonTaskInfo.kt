/*
 * Holds task id, name and status; into() builds the proto message, converting status via its
 * into().
 */
package com.bytedance.axon.axon_android

// 基础信息
data class AxonTaskInfo (
    var taskId: String,
    var taskName: String,
    var taskStatus: TaskStatus
) {
    fun into(): axon.proto.AxonTaskInfo {
        return axon.proto.AxonTaskInfo(
            taskId,
            taskName,
            taskStatus.into()
        )
    }
}
