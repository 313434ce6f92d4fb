/*
 * Builds the error message FuncErrorXeced0ab617acf7e1, requiring err and letting moltenCtx stay
 * null.
 */
package app.proto.codec;

import axon.proto.AxonCommonError;
import axon.proto.FuncErrorXeced0ab617acf7e1;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncErrorXeced0ab617acf7e1Builder extends Message.Builder<FuncErrorXeced0ab617acf7e1, FuncErrorXeced0ab617acf7e1Builder> {
  public AxonCommonError err;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncErrorXeced0ab617acf7e1 build() {
    // A null err skips the constructor and throws, naming err. moltenCtx is passed through without
    // a check.
    if (this.err != null)
      return new FuncErrorXeced0ab617acf7e1(this.err, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.err, "err");
  }
}
