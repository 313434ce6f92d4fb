package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXb1e855a3b75a40d0;
import axon.proto.FuncReturnListGatewayMessages;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Every field is optional, and build never throws.
 */
public final class FuncResultDefaultBuilder extends Message.Builder<FuncResultXb1e855a3b75a40d0, FuncResultDefaultBuilder> {
   public FuncErrorX0bf8b5c665c57f35 err;
   public ByteString moltenCtx;
   public FuncReturnListGatewayMessages ret;

   @Override
   public final FuncResultXb1e855a3b75a40d0 build() {
      // The constructor order is ret, err, then the context. Either result part may be null.
      return new FuncResultXb1e855a3b75a40d0(this.ret, this.err, this.moltenCtx, this.buildUnknownFields());
   }
}
