/*
 * Pairs a channel type string with whether that channel is connected.
 */
package io.mirozo.app.assistant.data

data class ProfileChannel(
    val channelType: String,
    val isConnected: Boolean
)
