/*
 * Holds the result of a Discord OAuth callback, naming the connection, channel and guild, and
 * converts it to the proto message.
 */
package com.bytedance.axon.axon_android

data class DiscordOAuthCallbackResponse(
  var connectionId: String,
  var channelType: String,
  var displayName: String,
  var guildName: String,
  var channelId: String,
) {
  /**
   * All five strings pass through unchanged, in declaration order.
   */
  fun into(): axon.proto.DiscordOAuthCallbackResponse {
    val rawConnectionId = connectionId
    val rawChannelType = channelType
    val rawDisplayName = displayName
    val rawGuildName = guildName
    val rawChannelId = channelId
    return axon.proto.DiscordOAuthCallbackResponse(
      rawConnectionId,
      rawChannelType,
      rawDisplayName,
      rawGuildName,
      rawChannelId
    )
  }
}
