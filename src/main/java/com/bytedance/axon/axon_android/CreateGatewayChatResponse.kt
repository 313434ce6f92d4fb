/*
 * Gateway chat id, token and title, handed by position to the axon.proto type by into().
 */
package com.bytedance.axon.axon_android

data class CreateGatewayChatResponse(
  var chatId: String,
  var chatToken: String,
  var title: String,
) {
  fun into(): axon.proto.CreateGatewayChatResponse {
    return axon.proto.CreateGatewayChatResponse(
      chatId,
      chatToken,
      title,
    )
  }
}
