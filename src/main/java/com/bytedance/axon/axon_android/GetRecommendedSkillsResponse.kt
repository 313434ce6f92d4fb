/*
 * Converts the skill list into axon.proto.GetRecommendedSkillsResponse, mapping each skill with
 * into().
 */
package com.bytedance.axon.axon_android

data class GetRecommendedSkillsResponse(
    var skills: List<RecommendedSkill>
) {
    fun into(): axon.proto.GetRecommendedSkillsResponse {
        return axon.proto.GetRecommendedSkillsResponse(
            skills.map { it.into() }
        )
    }
}
