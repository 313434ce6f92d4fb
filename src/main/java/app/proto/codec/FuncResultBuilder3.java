/*
 * Builder for a function result that may hold a byte-return value, an error and molten context
 * bytes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXd5da245f9ad145b2;
import axon.proto.FuncReturnBytes;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder3 extends Message.Builder<FuncResultXd5da245f9ad145b2, FuncResultBuilder3> {
  public FuncReturnBytes ret;
  
  public FuncErrorX0bf8b5c665c57f35 err;
  
  public ByteString moltenCtx;

  @Override
  public final FuncResultXd5da245f9ad145b2 build() {
    // Every field is passed to the constructor as it is, null or not; no field is required.
    return new FuncResultXd5da245f9ad145b2(this.ret, this.err, this.moltenCtx, buildUnknownFields());
  }
}
