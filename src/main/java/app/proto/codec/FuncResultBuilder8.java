package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXff7cff75cbfdd969;
import axon.proto.FuncReturnXc04b59f3f54f2ea1;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for the result wrapper.
 */
public final class FuncResultBuilder8 extends Message.Builder {
   public ByteString moltenCtx;
   public FuncErrorX0bf8b5c665c57f35 err;
   public FuncReturnXc04b59f3f54f2ea1 ret;

   @Override
   public Message build() {
      return new FuncResultXff7cff75cbfdd969(
         this.ret, this.err, this.moltenCtx, this.buildUnknownFields()
      );
   }
}
