/*
 * Gathers the access token, refresh token, expiry and config-updated flag of an
 * McpCompleteOAuthResult and builds the message.
 */
package app.proto.codec;

import axon.proto.McpCompleteOAuthResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class McpCompleteOAuthResultBuilder extends Message.Builder<McpCompleteOAuthResult, McpCompleteOAuthResultBuilder> {
  public String accessToken;

  public String refreshToken;

  public Long expiresAt;

  public Boolean configUpdated;

  /**
   * Only accessToken and configUpdated are required; refreshToken and expiresAt may be null, so a
   * result without a refresh token still builds.
   */
  @Override
  public final McpCompleteOAuthResult build() {    if (accessToken == null
        || configUpdated == null) {
      throw Internal.missingRequiredFields(accessToken, "access_token",
          configUpdated, "config_updated");
    }
    return new McpCompleteOAuthResult(accessToken, refreshToken, expiresAt, configUpdated, buildUnknownFields());
  }
}
