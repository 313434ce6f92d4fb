package com.bytedance.axon.axon_android

/**
 * Callback interface for channel updates.
 */
interface ChannelUpdateCallback {
    /**
     * Called when the channels of a claw have been updated.
     */
    fun onChannelUpdated(clawToken: String, channels: List<AnyClawProfileChannel>)
}
