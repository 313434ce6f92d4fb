package app.proto.codec;

import axon.proto.FuncReturnXac248f18b12c7692;
import axon.proto.HybridChannelState;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Unlike most return builders here, ret is optional and build accepts a null ret.
 */
public final class HybridChannelReturnBuilder extends Message.Builder {
  public HybridChannelState ret;
  public ByteString moltenCtx;

  @Override
  public final Message build() {
    return new FuncReturnXac248f18b12c7692(this.ret, this.moltenCtx, buildUnknownFields());
  }
}
