/*
 * Holds a skill list with a total count, and converts each skill into the proto response.
 */
package com.bytedance.axon.axon_android

data class GetSkillsResponse(
    var skills: List<Skill>,
    var total: Int
) {
    fun into(): axon.proto.GetSkillsResponse {
        return axon.proto.GetSkillsResponse(
            skills.map { it.into() },
            total
        )
    }
}
