/*
 * Collects a reload flag, a callback instance and context bytes for FuncParamsX4ec4f8853c619a84.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4ec4f8853c619a84;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX4ec4f8853c619a84}.
 */
public final class FuncParamsCallbackBuilder2 extends Message.Builder<FuncParamsX4ec4f8853c619a84, FuncParamsCallbackBuilder2> {
  public Boolean reload;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX4ec4f8853c619a84 build() {
    // Unlike the builders here that throw on a missing callback, this one passes all three fields
    // through, nulls included.
    return new FuncParamsX4ec4f8853c619a84(reload, callback, moltenCtx, buildUnknownFields());
  }
}
