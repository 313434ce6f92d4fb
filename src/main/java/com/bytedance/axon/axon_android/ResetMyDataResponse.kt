/*
 * Carries a single success flag for a data reset, copies it into the
 * axon.proto.ResetMyDataResponse message and prints it through toString.
 */
package com.bytedance.axon.axon_android

public data class ResetMyDataResponse(
  var `success`: Boolean,
)  {
  public fun `into`(): axon.proto.ResetMyDataResponse  {
    return axon.proto.ResetMyDataResponse(
      `success`,
    )
  }

  override fun toString(): String {
    val descBuilder = StringBuilder()
    return descBuilder
      .append("ResetMyDataResponse(")
      .append("success=").append(`success`)
      .append(")")
      .toString()
  }
}
