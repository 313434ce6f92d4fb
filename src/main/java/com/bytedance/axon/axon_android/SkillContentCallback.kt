/*
 * Receives either a SkillContent on success or an error String on failure.
 */
package com.bytedance.axon.axon_android

interface SkillContentCallback {
  public fun onSuccess(content: SkillContent)

  public fun onFailed(error: String)
}
