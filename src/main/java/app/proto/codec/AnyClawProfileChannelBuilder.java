/*
 * Collects the fields of one AnyClawProfileChannel message and turns them into the message once
 * the four required ones are set; connectedAt may stay null and is passed through as it is.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileChannel;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AnyClawProfileChannelBuilder extends Message.Builder<AnyClawProfileChannel, AnyClawProfileChannelBuilder> {
  public String id;

  public String channelType;

  public String name;

  public Boolean isConnected;

  public Long connectedAt;

  /**
   * If any required field is null, this fails with Wire's missing-fields exception, which names
   * each null field by its proto name, and no message is made.
   */
  @Override
  public final AnyClawProfileChannel build() {    if (id == null
        || channelType == null
        || name == null
        || isConnected == null) {
      throw Internal.missingRequiredFields(id, "id",
          channelType, "channel_type", name, "name", isConnected, "is_connected");
    }
    return new AnyClawProfileChannel(id, channelType, name, isConnected, connectedAt, buildUnknownFields());
  }
}
