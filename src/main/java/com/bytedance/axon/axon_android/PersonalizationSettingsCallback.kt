/*
 * Reports a personalization settings request as either an error message or a response.
 */
package com.bytedance.axon.axon_android

interface PersonalizationSettingsCallback {
    fun onFailed(error: String);
    fun onSuccess(response: MemoriesSettingsResponse);
}
