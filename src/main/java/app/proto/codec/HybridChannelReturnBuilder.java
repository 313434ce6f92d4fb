/*
 * Builds FuncReturnHybridChannelState from an optional HybridChannelState and context bytes; ret
 * is not checked, so a null state builds without error.
 */
package app.proto.codec;

import axon.proto.FuncReturnHybridChannelState;
import axon.proto.HybridChannelState;

import com.squareup.wire.Message;

import okio.ByteString;

public final class HybridChannelReturnBuilder extends Message.Builder<FuncReturnHybridChannelState, HybridChannelReturnBuilder> {
  public HybridChannelState ret;
  public ByteString moltenCtx;

  @Override
  public final FuncReturnHybridChannelState build() {
    return new FuncReturnHybridChannelState(this.ret, this.moltenCtx, buildUnknownFields());
  }
}
