/*
 * Wraps a required DisconnectChannelResponse and an optional ctx into a
 * FuncReturnDisconnectChannel.
 */
package app.proto.codec;

import axon.proto.DisconnectChannelResponse;
import axon.proto.FuncReturnDisconnectChannel;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnDisconnectBuilder extends Message.Builder<FuncReturnDisconnectChannel, FuncReturnDisconnectBuilder> {
  public DisconnectChannelResponse response;

  /**
   * Optional; build passes it through even when null.
   */
  public ByteString ctx;

  @Override
  public FuncReturnDisconnectChannel build() {
    if (response == null) {
      // A null response is reported under the name "ret", so error messages use that name.
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new FuncReturnDisconnectChannel(response,
        ctx,
        super.buildUnknownFields());
  }
}
