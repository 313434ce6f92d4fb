package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultReturn;
import axon.proto.FuncReturnScreenSafeArea;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for FuncResultReturn. build checks no required fields, so ret, err and ctx
 * may all be null.
 */
public final
class FuncResultReturnBuilder extends Message.Builder<FuncResultReturn, FuncResultReturnBuilder> {
  public FuncReturnScreenSafeArea ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString ctx;

  public FuncResultReturnBuilder() {
  }

  @Override
  public FuncResultReturn build() {
    return new FuncResultReturn(ret, err, ctx, buildUnknownFields());
  }
}
