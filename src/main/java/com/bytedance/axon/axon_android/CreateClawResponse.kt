/*
 * Result of creating a claw, whose into() builds the axon.proto type, converting the default chat
 * through its own into().
 */
package com.bytedance.axon.axon_android

data class CreateClawResponse(
  var clawToken: String,
  var accessToken: String,
  var defaultChat: CreateClawDefaultChat,
) {
  fun into(): axon.proto.CreateClawResponse {
    return axon.proto.CreateClawResponse(
      clawToken,
      accessToken,
      defaultChat.into(),
    )
  }
}
