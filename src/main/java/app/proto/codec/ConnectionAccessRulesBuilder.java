/*
 * Gathers the four required fields of a ConnectionAccessRules message. build throws if any of them
 * is null and otherwise constructs the message with the unknown fields collected so far.
 */
package app.proto.codec;

import axon.proto.AccessRules;
import axon.proto.ConnectionAccessRules;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final
class ConnectionAccessRulesBuilder extends Message.Builder<ConnectionAccessRules, ConnectionAccessRulesBuilder> {
  public Long connectionId;

  public String channelType;

  public String displayName;

  public AccessRules accessRules;

  public ConnectionAccessRulesBuilder() {
  }

  @Override
  public ConnectionAccessRules build() {
    if (connectionId == null
        || channelType == null
        || displayName == null
        || accessRules == null) {
      // The exception names fields by their proto spelling, so leaving only displayName unset
      // reports "display_name".
      throw Internal.missingRequiredFields(connectionId, "connection_id",
          channelType, "channel_type",
          displayName, "display_name",
          accessRules, "access_rules");
    }
    return new ConnectionAccessRules(connectionId, channelType, displayName, accessRules, buildUnknownFields());
  }
}
