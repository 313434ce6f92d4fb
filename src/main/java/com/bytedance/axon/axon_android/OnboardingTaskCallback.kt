/*
 * Callback contract reporting an onboarding task's result or its error text.
 */
package com.bytedance.axon.axon_android

interface OnboardingTaskCallback {
    fun onFailed(error: String)
    fun onSuccess(result: OnboardingTaskResult)
}
