/*
 * Builds a DisconnectChannelResponse from a single required success flag. Leaving success null
 * makes build throw rather than produce a message, while an explicit false is accepted.
 */
package app.proto.codec;

import axon.proto.DisconnectChannelResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class DisconnectChannelResponseBuilder extends Message.Builder<DisconnectChannelResponse, DisconnectChannelResponseBuilder> {
  public Boolean success;

  @Override
  public final DisconnectChannelResponse build() {
    if (success == null) {
      throw Internal.missingRequiredFields(success, "success");
    }
    return new DisconnectChannelResponse(success, buildUnknownFields());
  }
}
