/*
 * Wraps a channel disconnect's success flag and converts it to the generated proto message.
 */
package com.bytedance.axon.axon_android

data class DisconnectChannelResponse(
  var success: Boolean,
) {
  fun into(): axon.proto.DisconnectChannelResponse {
    val rawSuccess = success
    return axon.proto.DisconnectChannelResponse(
      rawSuccess
    )
  }
}
