/*
 * Gathers the four fields of a ConnectChannelResponse and builds it; every field is required, so a
 * partly filled builder cannot produce a message.
 */
package app.proto.codec;

import axon.proto.ConnectChannelResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ConnectChannelResponseBuilder extends Message.Builder<ConnectChannelResponse, ConnectChannelResponseBuilder> {
  public Long connection_id;

  public String channel_type;

  public String display_name;

  public String status;

  @Override
  public ConnectChannelResponse build() {
    if (connection_id == null
        || channel_type == null
        || display_name == null
        || status == null) {
      // Names are paired with values, so the exception lists only the null ones; with just status
      // unset it names "status" alone.
      throw Internal.missingRequiredFields(connection_id,
          "connection_id",
          channel_type,
          "channel_type",
          display_name,
          "display_name",
          status,
          "status");
    }
    return new ConnectChannelResponse(connection_id,
        channel_type,
        display_name,
        status,
        super.buildUnknownFields());
  }
}
