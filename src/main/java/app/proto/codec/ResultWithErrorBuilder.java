/*
 * Builder for FuncResultWithRetErrC with no required fields. build passes ret, err and _molten_ctx
 * through as they are, nulls included, together with the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrC;
import axon.proto.FuncReturnDisconnectChannel;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultWithErrorBuilder extends Message.Builder<FuncResultWithRetErrC, ResultWithErrorBuilder> {
  public FuncReturnDisconnectChannel ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString _molten_ctx;

  @Override
  public FuncResultWithRetErrC build() {
    return new FuncResultWithRetErrC(ret, err, _molten_ctx, super.buildUnknownFields());
  }
}
