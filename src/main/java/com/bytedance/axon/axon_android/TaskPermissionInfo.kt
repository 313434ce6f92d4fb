/*
 * Holds a task page's owner, title, metadata and permission, and converts them field by field into
 * axon.proto.TaskPermissionInfo, keeping a null pageMeta as null.
 */
package com.bytedance.axon.axon_android

data class TaskPermissionInfo(
    var ownerId: String,
    var isMine: Boolean,
    var pageTitle: String,
    var pageMeta: PageMeta?,
    var permission: PagePermission,
) {
    fun into(): axon.proto.TaskPermissionInfo {
        return axon.proto.TaskPermissionInfo(
            ownerId,
            isMine,
            pageTitle,
            pageMeta?.into(),
            permission.into(),
        )
    }
}
