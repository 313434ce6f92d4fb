/*
 * Implemented by callers that want to be notified when a session expires.
 */
package com.bytedance.axon.axon_android

interface SessionExpiredCallback {
    
    fun onSessionExpired()
    
}
