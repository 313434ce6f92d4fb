package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX0111568ce7943260;
import axon.proto.FuncReturnX56f5d73bddf48a9c;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for FuncResultX0111568ce7943260. build checks no required fields, so ret, err and ctx
 * may all be null.
 */
public final
class FuncResultReturnBuilder extends Message.Builder<FuncResultX0111568ce7943260, FuncResultReturnBuilder> {
  public FuncReturnX56f5d73bddf48a9c ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString ctx;

  public FuncResultReturnBuilder() {
  }

  @Override
  public FuncResultX0111568ce7943260 build() {
    return new FuncResultX0111568ce7943260(ret, err, ctx, buildUnknownFields());
  }
}
