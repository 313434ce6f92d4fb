/*
 * Builds a response carrying one OAuth URL string, which is required: build throws naming
 * "oauth_url" when it is null, while an empty string passes.
 */
package app.proto.codec;

import axon.proto.GetDiscordOAuthUrlResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GetDiscordOAuthUrlResponseBuilder extends Message.Builder<GetDiscordOAuthUrlResponse, GetDiscordOAuthUrlResponseBuilder> {
  public String oauthUrl;

  public GetDiscordOAuthUrlResponseBuilder() {
  }

  @Override
  public GetDiscordOAuthUrlResponse build() {
    if (oauthUrl == null) {
      throw Internal.missingRequiredFields(oauthUrl, "oauth_url");
    }
    return new GetDiscordOAuthUrlResponse(oauthUrl, super.buildUnknownFields());
  }
}
