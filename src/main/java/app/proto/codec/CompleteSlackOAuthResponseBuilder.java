/*
 * Gathers five response fields on a builder and turns them into a CompleteSlackOAuthResponse when
 * build() is called, rejecting the call if any field is unset.
 */
package app.proto.codec;

import axon.proto.CompleteSlackOAuthResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class CompleteSlackOAuthResponseBuilder
    extends Message.Builder<CompleteSlackOAuthResponse, CompleteSlackOAuthResponseBuilder> {
  public String connectionId;

  public String displayName;

  public String teamId;

  public String teamName;

  public Boolean alreadyInstalled;

  @Override
  public CompleteSlackOAuthResponse build() {
    // All five fields are required, alreadyInstalled included. A Boolean left null fails the same
    // way a missing string does, so false must be set explicitly rather than assumed.
    if (connectionId == null
        || displayName == null
        || teamId == null
        || teamName == null
        || alreadyInstalled == null) {
      throw Internal.missingRequiredFields(connectionId, "connection_id",
          displayName, "display_name",
          teamId, "team_id",
          teamName, "team_name",
          alreadyInstalled, "already_installed");
    }
    return new CompleteSlackOAuthResponse(connectionId, displayName, teamId, teamName, alreadyInstalled, buildUnknownFields());
  }
}
