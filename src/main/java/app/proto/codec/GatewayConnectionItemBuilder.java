/*
 * Builds a GatewayConnectionItem from five values, all of which are required. Every field must be
 * set before build() is called.
 */
package app.proto.codec;

import axon.proto.GatewayConnectionItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class GatewayConnectionItemBuilder extends Message.Builder<GatewayConnectionItem, GatewayConnectionItemBuilder> {
  /**
   * Boxed Long so that an unset id (null) can be told apart from an id of 0, which counts as set.
   */
  public Long connectionId;

  public String channelType;

  public String displayName;

  public String status;

  public String clawToken;

  @Override
  public GatewayConnectionItem build() {
    Long connectionId = this.connectionId;
    String channelType = this.channelType;
    String displayName = this.displayName;
    String status = this.status;
    String clawToken = this.clawToken;
    // If, say, connectionId is 5 and every string is set except status, build() throws an
    // exception naming only status.
    if (connectionId == null || channelType == null || displayName == null || status == null || clawToken == null) {
      throw Internal.missingRequiredFields(connectionId, "connection_id", channelType, "channel_type", displayName, "display_name", status, "status", clawToken, "claw_token");
    }
    return new GatewayConnectionItem(connectionId, channelType, displayName, status, clawToken, buildUnknownFields());
  }
}
