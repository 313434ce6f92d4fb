/*
 * Carries a FrontierConnectionState and context bytes into FuncParamsX021eb28756ff02a7. build()
 * passes both through unchecked, with any unknown fields appended.
 */
package app.proto.codec;

import axon.proto.FrontierConnectionState;
import axon.proto.FuncParamsX021eb28756ff02a7;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX021eb28756ff02a7}.
 */
public final class FuncParamsStateBuilder extends Message.Builder<FuncParamsX021eb28756ff02a7, FuncParamsStateBuilder> {
  public FrontierConnectionState state;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX021eb28756ff02a7 build() {
    return new FuncParamsX021eb28756ff02a7(state, moltenCtx, buildUnknownFields());
  }
}
