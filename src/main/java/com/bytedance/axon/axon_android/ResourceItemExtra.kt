/*
 * Holds extra memo details for a resource item and converts them into
 * axon.proto.ResourceItemExtra, keeping the field order. Nullable strings pass through as null.
 */
package com.bytedance.axon.axon_android

public data class ResourceItemExtra(
  var `memoOrder`: String?,
  var `tagList`: List<ResourceMemoTag>,
  var `isAsrRecover`: Boolean,
  var `memoData`: String?,
  var `memoStatus`: String?,
  var `memoAiSummary`: String?,
  var `memoAiSummaryStatus`: String?,
)  {
  public fun `into`(): axon.proto.ResourceItemExtra  {
    return axon.proto.ResourceItemExtra(
      `memoOrder`,
      `tagList`.map {it.into()},
      `isAsrRecover`,
      `memoData`,
      `memoStatus`,
      `memoAiSummary`,
      `memoAiSummaryStatus`,
    )
  }

  /**
   * Prints every field, showing tagList through each ResourceMemoTag's own toString.
   */
  override fun toString(): String {
    val descBuilder = StringBuilder()
    return descBuilder
      .append("ResourceItemExtra(")
      .append("memoOrder=").append(`memoOrder`).append(", ")
      .append("tagList=").append(`tagList`).append(", ")
      .append("isAsrRecover=").append(`isAsrRecover`).append(", ")
      .append("memoData=").append(`memoData`).append(", ")
      .append("memoStatus=").append(`memoStatus`).append(", ")
      .append("memoAiSummary=").append(`memoAiSummary`).append(", ")
      .append("memoAiSummaryStatus=").append(`memoAiSummaryStatus`)
      .append(")")
      .toString()
  }
}
