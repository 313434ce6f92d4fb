/*
 * Callback for a skill upload: the resulting Skill, or an error message.
 */
package com.bytedance.axon.axon_android

interface UploadSkillCallback {
    fun onSuccess(skill: Skill)
    fun onFailed(error: String)
}
