/*
 * Names the two channels an event can go to, Slardar and Tea, and maps each one to its axon.proto
 * value or to an integer code that fromInt reverses.
 */
package com.bytedance.axon.axon_android

enum class EventChannel {
    Slardar,
    Tea;
    
    fun into(): axon.proto.EventChannel {
        return when (this) {
            Slardar -> axon.proto.EventChannel.VAR_EVENT_CHANNEL_SLARDAR
            Tea -> axon.proto.EventChannel.VAR_EVENT_CHANNEL_TEA
        }
    }
    
    fun intoInt(): Int {
        return when (this) {
            Slardar -> 0
            Tea -> 1
        }
    }
    
    companion object {
        @JvmStatic
        fun fromInt(value: Int): EventChannel {
            // Only 0 and 1 are valid codes; any other value throws RuntimeException.
            return when(value) {
                0 -> Slardar
                1 -> Tea
                else -> throw RuntimeException("Unmatched primitive enum value: EventChannel with ")
            }
        }
    }
}
