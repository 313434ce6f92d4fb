/*
 * Holds one page of profile skills and its paging state, and converts it into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetAnyClawProfileSkillsResponse(
    var skills: List<AnyClawProfileSkill>,
    var nextCursor: String,
    var hasMore: Boolean,
) {
    /**
     * nextCursor is non-null here and is copied across as given.
     */
    fun into(): axon.proto.GetAnyClawProfileSkillsResponse = axon.proto.GetAnyClawProfileSkillsResponse(
        this.skills.map { it.into() },
        this.nextCursor,
        this.hasMore,
    )
}
