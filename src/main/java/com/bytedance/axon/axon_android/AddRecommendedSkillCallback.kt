/*
 * Receives either the added Skill or an error message string.
 */
package com.bytedance.axon.axon_android

interface AddRecommendedSkillCallback {
    fun onSuccess(skill: Skill)

    fun onFailed(error: String)
}
