/*
 * Holds the outcome of a region check as a mutable value. into() copies it field by field, in
 * declaration order, into the axon.proto.RegionCheckResult message, and toString prints all three
 * fields.
 */
package com.bytedance.axon.axon_android

public data class RegionCheckResult(
  var `available`: Boolean,
  var `redirectLocation`: String?,
  var `error`: String?,
)  {
  public fun `into`(): axon.proto.RegionCheckResult  {
    return axon.proto.RegionCheckResult(
      `available`,
      `redirectLocation`,
      `error`,
    )
  }

  override fun toString(): String {
    val descBuilder = StringBuilder()
    return descBuilder
      .append("RegionCheckResult(")
      .append("available=").append(`available`).append(", ")
      .append("redirectLocation=").append(`redirectLocation`).append(", ")
      .append("error=").append(`error`)
      .append(")")
      .toString()
  }
}
