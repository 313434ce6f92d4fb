/*
 * Wraps a schedule deletion's success flag and converts it to its generated proto counterpart.
 */
package com.bytedance.axon.axon_android

data class DeleteScheduleResponse(
  var success: Boolean,
) {
  fun into(): axon.proto.DeleteScheduleResponse {
    val rawSuccess = success
    return axon.proto.DeleteScheduleResponse(
      rawSuccess
    )
  }
}
