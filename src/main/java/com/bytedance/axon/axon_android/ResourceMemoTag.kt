/*
 * Holds a memo tag's name, id and type as non-null strings. into() copies them in that order into
 * axon.proto.ResourceMemoTag, and toString prints all three.
 */
package com.bytedance.axon.axon_android

public data class ResourceMemoTag(
  var `tagName`: String,
  var `tagId`: String,
  var `tagType`: String,
)  {
  public fun `into`(): axon.proto.ResourceMemoTag  {
    return axon.proto.ResourceMemoTag(
      `tagName`,
      `tagId`,
      `tagType`,
    )
  }

  override fun toString(): String {
    val descBuilder = StringBuilder()
    return descBuilder
      .append("ResourceMemoTag(")
      .append("tagName=").append(`tagName`).append(", ")
      .append("tagId=").append(`tagId`).append(", ")
      .append("tagType=").append(`tagType`)
      .append(")")
      .toString()
  }
}
