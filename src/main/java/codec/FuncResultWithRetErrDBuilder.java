package codec;

import axon.proto.FuncErrorAlt;
import axon.proto.FuncResultWithRetErrD;
import axon.proto.FuncReturnForResultD;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrD}.
 */
public final class FuncResultWithRetErrDBuilder extends Message.Builder<FuncResultWithRetErrD, FuncResultWithRetErrDBuilder> {
  public FuncReturnForResultD ret;

  public FuncErrorAlt err;

  public ByteString moltenCtx;

  @Override
  public FuncResultWithRetErrD build() {
    return new FuncResultWithRetErrD(ret, err, moltenCtx, buildUnknownFields());
  }
}
