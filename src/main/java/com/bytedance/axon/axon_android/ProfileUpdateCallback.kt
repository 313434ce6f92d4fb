/*
 * Declares a callback that receives a claw token, section names, a reason and the profile
 * response.
 */
package com.bytedance.axon.axon_android

interface ProfileUpdateCallback {
    fun onProfileUpdate(clawToken: String, sections: List<String>, reason: String, profile: GetAnyClawProfileResponse)
}
