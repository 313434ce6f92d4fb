/*
 * Turns the five strings of a Discord OAuth callback into a DiscordOAuthCallbackResponse,
 * requiring connectionId, channelType, displayName, guildName and channelId to be set first.
 */
package app.proto.codec;

import axon.proto.DiscordOAuthCallbackResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class DiscordOAuthCallbackResponseBuilder extends Message.Builder<DiscordOAuthCallbackResponse, DiscordOAuthCallbackResponseBuilder> {
  public String guildName;

  public String channelId;

  public String channelType;

  public String connectionId;

  public String displayName;

  @Override
  public final DiscordOAuthCallbackResponse build() {
    String str1 = connectionId;
    String str2 = channelType;
    String str3 = displayName;
    String str4 = guildName;
    String str5 = channelId;
    // An empty string passes this check, since only null counts as missing.
    if (str1 != null && str2 != null && str3 != null && str4 != null && str5 != null) {
      DiscordOAuthCallbackResponse discordOAuthCallbackResponse = new DiscordOAuthCallbackResponse(this.connectionId, str2, str3, str4, str5, buildUnknownFields());
      return discordOAuthCallbackResponse;
    }
    // Each missing value is named by its wire name, so a response lacking both guild and channel
    // reports "guild_name" and "channel_id" together.
    throw Internal.missingRequiredFields(str1, "connection_id", str2, "channel_type", str3, "display_name", str4, "guild_name", str5, "channel_id");
  }
}
