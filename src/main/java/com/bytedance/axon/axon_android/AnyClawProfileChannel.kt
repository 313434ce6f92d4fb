/*
 * Mutable record of a profile channel's identity and connection state, converted by into() to the
 * axon.proto type.
 */
package com.bytedance.axon.axon_android

data class AnyClawProfileChannel internal constructor(
    /**
     * id
     */
    var id: kotlin.String,
    /**
     * channel type
     */
    var channelType: kotlin.String,
    /**
     * channel name
     */
    var name: kotlin.String,
    /**
     * connect status
     */
    var isConnected: kotlin.Boolean,
    /**
     * last refresh time
     */
    var lastRefreshAt: kotlin.Long?,
) {

    /**
     * lastRefreshAt is nullable and is handed over as is, so the proto side gets null when no
     * refresh time is set.
     */
    fun into(): axon.proto.AnyClawProfileChannel = axon.proto.AnyClawProfileChannel(
        id,
        channelType,
        name,
        isConnected,
        lastRefreshAt,
    )
}
