/*
 * Callback receiving either a recommended-skills response or an error string.
 */
package com.bytedance.axon.axon_android

public interface RecommendedSkillsCallback {
    public fun onSuccess(response: GetRecommendedSkillsResponse)

    public fun onFailed(error: String)
}
