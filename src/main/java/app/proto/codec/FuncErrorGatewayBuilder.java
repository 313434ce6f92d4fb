/*
 * Builds FuncErrorX1ff2c8cebe4681d8 from a required GatewayError and an optional ctx byte string.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.GatewayError;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncErrorGatewayBuilder extends Message.Builder<FuncErrorX1ff2c8cebe4681d8, FuncErrorGatewayBuilder> {
  public GatewayError err;

  public ByteString ctx;

  @Override
  public FuncErrorX1ff2c8cebe4681d8 build() {
    // Only err is checked; a null ctx is passed through to the message as is.
    if (err == null) {
      throw Internal.missingRequiredFields(err, "err");
    }
    return new FuncErrorX1ff2c8cebe4681d8(err,
        ctx,
        super.buildUnknownFields());
  }
}
