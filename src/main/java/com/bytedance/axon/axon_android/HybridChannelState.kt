/*
 * Lists the four states of a hybrid transcription channel and maps each one to its generated proto
 * constant and to a fixed integer code.
 */
package com.bytedance.axon.axon_android

enum class HybridChannelState {
  ShortOnly,
  
  Dual,
  
  LongActive,
  
  Closed,
  ;
  
  fun into() : axon.proto.HybridChannelState {
    return when(this) {
      ShortOnly -> {
        axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY
      }
      Dual -> {
        axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_DUAL
      }
      LongActive -> {
        axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE
      }
      Closed -> {
        axon.proto.HybridChannelState.VAR_HYBRID_CHANNEL_STATE_CLOSED
      }
    }
  }
  
  /**
   * Codes follow declaration order, from ShortOnly as 0 to Closed as 3, and fromInt must stay the
   * exact inverse of this mapping.
   */
  fun intoInt() : Int {
    return when(this) {
      ShortOnly -> {
        0
      }
      Dual -> {
        1
      }
      LongActive -> {
        2
      }
      Closed -> {
        3
      }
    }
  }
  
  companion object {
    @JvmStatic
    fun fromInt(value: Int) : HybridChannelState {
      return when(value) {
        0 -> {
          ShortOnly
        }
        1 -> {
          Dual
        }
        2 -> {
          LongActive
        }
        3 -> {
          Closed
        }
        else -> {
          // Any code outside 0 to 3, such as 4 or -1, throws here instead of falling back to a
          // default state.
          throw RuntimeException("Unmatched primitive enum value: HybridChannelState with ")
        }
      }
    }
  }
}
