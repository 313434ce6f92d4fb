/*
 * Carries a memory deletion's success flag and message, and copies both positionally into the
 * generated proto message.
 */
package com.bytedance.axon.axon_android

data class DeleteMemoryResponse(
  var success: Boolean,
  var message: String,
) {
  fun into(): axon.proto.DeleteMemoryResponse {
    val rawSuccess = success
    val rawMessage = message
    return axon.proto.DeleteMemoryResponse(
      rawSuccess,
      rawMessage
    )
  }
}
