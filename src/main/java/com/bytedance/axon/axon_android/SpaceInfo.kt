/*
 * Space details, including tenant, root and prompt fields, which convert field by field into
 * axon.proto.SpaceInfo.
 */
package com.bytedance.axon.axon_android

data class SpaceInfo(
  var id: String,
  var name: String,
  var spaceDesc: String,
  var avatarUrl: String,
  var tenantId: Long,
  var rootToken: String,
  var rootId: String,
  var spacePrompt: String,
  var spaceType: Int,
) {
  fun into(): axon.proto.SpaceInfo {
    // Arguments are positional, so their order must match the proto constructor's parameter order.
    return axon.proto.SpaceInfo(this.id, this.name, this.spaceDesc, this.avatarUrl, this.tenantId, this.rootToken, this.rootId, this.spacePrompt, this.spaceType)
  }
}
