/*
 * Carries the six string fields of a created Feishu app and passes them, in declaration order, to
 * the axon.proto type.
 */
package com.bytedance.axon.axon_android

data class CreateFeishuAppResponse(
  var appId: String,
  var clientId: String,
  var secret: String,
  var auditId: String,
  var connectionId: String,
  var displayName: String,
) {
  fun into(): axon.proto.CreateFeishuAppResponse {
    return axon.proto.CreateFeishuAppResponse(
      appId,
      clientId,
      secret,
      auditId,
      connectionId,
      displayName,
    )
  }
}
