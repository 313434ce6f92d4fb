/*
 * Holds a task's type, label and optional path, and converts them to the proto form.
 */
package com.bytedance.axon.axon_android

public data class ActionTaskContent (
    var taskType: ActionTaskType,
    var label: String,
    var path: String?
) {
    public fun into(): axon.proto.ActionTaskContent = axon.proto.ActionTaskContent(taskType.into(),label,path)
}
