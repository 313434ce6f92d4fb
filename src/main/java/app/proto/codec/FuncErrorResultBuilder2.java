/*
 * Wire builder for FuncResultErrOnly. build checks nothing, so err and moltenCtx may both be null
 * and it never fails on missing fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultErrOnly;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncErrorResultBuilder2 extends Message.Builder<FuncResultErrOnly, FuncErrorResultBuilder2> {
  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  public FuncErrorResultBuilder2() {
  }

  @Override
  public FuncResultErrOnly build() {
    return new FuncResultErrOnly(err, moltenCtx, super.buildUnknownFields());
  }
}
