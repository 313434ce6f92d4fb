/*
 * Builds a SKU-list function return with no required fields; ret and moltenCtx go to the
 * constructor as they are, null included.
 */
package app.proto.codec;

import axon.proto.FuncReturnX2763c4c602913b34;
import axon.proto.GetSkusResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetSkusFuncReturnBuilder extends Message.Builder<FuncReturnX2763c4c602913b34, GetSkusFuncReturnBuilder> {
  public GetSkusResponse ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnX2763c4c602913b34 build() {
    return new FuncReturnX2763c4c602913b34(ret, moltenCtx, super.buildUnknownFields());
  }
}
