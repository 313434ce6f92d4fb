/*
 * Mutable Kotlin mirror of the axon.proto.NodeEntity message. into() passes all sixteen fields
 * positionally, so their order here must match the parameter order of the proto constructor.
 */
package com.bytedance.axon.axon_android

data class NodeEntity(
    public var nodeToken: String,
    public var parentToken: String,
    public var objToken: String,
    public var objId: String,
    public var title: String,
    public var objType: Int,
    public var ownerId: String,
    public var editorId: String,
    public var createTime: Long,
    public var editTime: Long,
    public var deleteFlag: Int,
    public var openTime: Long,
    public var extra: ExtraInfo?,
    public var rustExtra: RustExtra,
    public var subType: Int?,
    public var hasActiveTask: Boolean,
) {
    /**
     * extra stays null when absent, but rustExtra is always converted.
     */
    public fun into(): axon.proto.NodeEntity = axon.proto.NodeEntity(
        nodeToken,
        parentToken,
        objToken,
        objId,
        title,
        objType,
        ownerId,
        editorId,
        createTime,
        editTime,
        deleteFlag,
        openTime,
        extra?.into(),
        rustExtra.into(),
        subType,
        hasActiveTask,
    )
}
