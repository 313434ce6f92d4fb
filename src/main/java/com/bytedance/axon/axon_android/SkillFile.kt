/*
 * Mutable skill file tree node; into() builds the proto SkillFile, recursing through children so
 * the whole subtree is converted.
 */
package com.bytedance.axon.axon_android

data class SkillFile(
    public var name: String,
    public var fileType: String,
    public var path: String,
    public var children: List<SkillFile>,
) {
    fun into(): axon.proto.SkillFile = axon.proto.SkillFile(
        name, 
        fileType, 
        path, 
        children.map { it.into() },
    )
}
