package codec;

import axon.proto.FuncError;
import axon.proto.FuncResultWithRetErrB;
import axon.proto.FuncReturnList;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrB}.
 */
public final class FuncResultWithRetErrBBuilder extends Message.Builder<FuncResultWithRetErrB, FuncResultWithRetErrBBuilder> {
  public FuncReturnList ret;

  public FuncError err;

  public ByteString context;

  @Override
  public FuncResultWithRetErrB build() {
    return new FuncResultWithRetErrB(ret, err, context, buildUnknownFields());
  }
}
