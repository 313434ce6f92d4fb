/*
 * Assembles a FuncParamsX2af66fa205cc6292 from a connection flag and an optional molten context,
 * and refuses to build while the flag is unset.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2af66fa205cc6292;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ConnectionStatusBuilder extends Message.Builder<FuncParamsX2af66fa205cc6292, ConnectionStatusBuilder> {
  public Boolean isConnected;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX2af66fa205cc6292 build() {
    Boolean isConnected = this.isConnected;
    // Only null fails here; false is a valid value, and moltenCtx may stay null.
    if (isConnected == null) {
      throw Internal.missingRequiredFields(isConnected, "is_connected");
    }
    return new FuncParamsX2af66fa205cc6292(this.isConnected, this.moltenCtx, super.buildUnknownFields());
  }
}
