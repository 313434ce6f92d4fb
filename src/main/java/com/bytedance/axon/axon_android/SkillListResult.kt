/*
 * Pairs a skill list state with a closed flag; into() converts the state and copies the flag into
 * the proto SkillListResult.
 */
package com.bytedance.axon.axon_android

data class SkillListResult(
    public var items: SkillListState,
    public var isClosed: Boolean,
) {
    fun into(): axon.proto.SkillListResult = axon.proto.SkillListResult(
        items.into(), 
        isClosed, 
    )
}
