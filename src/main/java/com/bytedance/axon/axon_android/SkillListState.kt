/*
 * One snapshot of skills with a total and an optional error message; into() converts each skill
 * and passes the other fields through unchanged.
 */
package com.bytedance.axon.axon_android

data class SkillListState(
    public var skills: List<Skill>,
    public var total: Int,
    public var errorMessage: String?,
) {
    fun into(): axon.proto.SkillListState = axon.proto.SkillListState(
        skills.map { it.into() }, 
        total, 
        errorMessage, 
    )
}
