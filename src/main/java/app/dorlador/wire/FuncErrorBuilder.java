/*
 * Collects the fields of a FuncErrorXccd070dff071baa5; build refuses to create the message until
 * err is set, while moltenCtx may stay null.
 */
package app.dorlador.wire;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import nortavan.proto.FuncErrorXccd070dff071baa5;
import nortavan.proto.DorlaDorCodecError;

import okio.ByteString;

public final class FuncErrorBuilder extends Message.Builder<FuncErrorXccd070dff071baa5, FuncErrorBuilder> {
  public DorlaDorCodecError err;

  public ByteString moltenCtx;

  @Override
  public FuncErrorXccd070dff071baa5 build() {
    if (err == null) {
      throw Internal.missingRequiredFields(err, "err");
    }
    return new FuncErrorXccd070dff071baa5(err, moltenCtx, buildUnknownFields());
  }
}
