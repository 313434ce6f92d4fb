/*
 * Builds FuncResultXb569652be6928580 straight from its three optional fields and unknown fields;
 * no value is required, so build throws no missing-field exception.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXb569652be6928580;
import axon.proto.FuncReturnX43c04a6aff5aaf3a;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderThird2 extends Message.Builder<FuncResultXb569652be6928580, FuncResultBuilderThird2> {
  public FuncReturnX43c04a6aff5aaf3a ret;
  public FuncErrorX0bf8b5c665c57f35 err;
  public ByteString moltenCtx;

  @Override
  public final FuncResultXb569652be6928580 build() {
    return new FuncResultXb569652be6928580(this.ret, this.err, this.moltenCtx, buildUnknownFields());
  }
}
