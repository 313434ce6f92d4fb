/*
 * Platform hook that says whether an action type is supported and executes actions given as JSON.
 */
package com.bytedance.axon.axon_android

interface PlatformBrowserService {
    fun isSupported(actionType: String): Boolean
    fun executeAction(requestId: String, actionJson: String)
}
