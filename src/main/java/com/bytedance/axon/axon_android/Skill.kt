/*
 * Holds skill metadata, with timestamps as Long, and copies it into the protobuf axon.proto.Skill.
 */
package com.bytedance.axon.axon_android

data class Skill(
  var id: String,
  var name: String,
  var desc: String,
  var enabled: Boolean,
  var dirName: String,
  var fileToken: String,
  var version: String,
  var createdAt: Long,
  var updatedAt: Long,
  var license: String,
  var ownerUid: String,
) {
  /**
   * Fields are passed by position in the constructor's declaration order.
   */
  fun into(): axon.proto.Skill {
    return axon.proto.Skill(
      id,
      name,
      desc,
      enabled,
      dirName,
      fileToken,
      version,
      createdAt,
      updatedAt,
      license,
      ownerUid,
    )
  }
}
