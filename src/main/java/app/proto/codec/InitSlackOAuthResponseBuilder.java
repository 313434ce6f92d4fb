/*
 * Builds an InitSlackOAuthResponse that holds a single authorizeUrl string.
 */
package app.proto.codec;

import axon.proto.InitSlackOAuthResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class InitSlackOAuthResponseBuilder
    extends Message.Builder<InitSlackOAuthResponse, InitSlackOAuthResponseBuilder> {
  public String authorizeUrl;

  @Override
  public InitSlackOAuthResponse build() {
    // Only null is rejected; the string is not parsed or checked for URL format here.
    if (authorizeUrl == null) {
      throw Internal.missingRequiredFields(authorizeUrl, "authorize_url");
    }
    return new InitSlackOAuthResponse(authorizeUrl, buildUnknownFields());
  }
}
