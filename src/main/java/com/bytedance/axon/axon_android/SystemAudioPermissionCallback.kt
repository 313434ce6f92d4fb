/*
 * Callback interface that receives a single integer status through onResult.
 */
package com.bytedance.axon.axon_android

interface SystemAudioPermissionCallback {
    fun onResult(status: Int): Unit
}
