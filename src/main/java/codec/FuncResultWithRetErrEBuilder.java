package codec;

import axon.proto.FuncError;
import axon.proto.FuncResultWithRetErrE;
import axon.proto.FuncReturnForResultE;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrE}.
 */
public final class FuncResultWithRetErrEBuilder extends Message.Builder<FuncResultWithRetErrE, FuncResultWithRetErrEBuilder> {
  public FuncReturnForResultE ret;

  public FuncError err;

  public ByteString ctx;

  @Override
  public FuncResultWithRetErrE build() {
    return new FuncResultWithRetErrE(ret, err, ctx, buildUnknownFields());
  }
}
