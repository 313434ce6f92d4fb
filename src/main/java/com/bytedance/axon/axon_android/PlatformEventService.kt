/*
 * Declares the single event-tracking call that a platform side implements.
 */
package com.bytedance.axon.axon_android

interface PlatformEventService {
    fun trackEvent(channel: EventChannel, eventName: String, paramsJson: String)
}
