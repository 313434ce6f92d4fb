/*
 * Callback interface that receives either a boolean result or an error message string.
 */
package com.bytedance.axon.axon_android

interface BoolCallback {
    fun onSuccess(result: Boolean);
    fun onFailed(error: String);
}
