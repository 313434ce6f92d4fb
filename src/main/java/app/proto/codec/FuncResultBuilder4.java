/*
 * Mutable builder for a result holding a return list, an error and a context byte string. build
 * passes them, together with the collected unknown fields, to the result constructor in the order
 * ret, err, context. It checks no field, so any of them may be null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXe4f430c23ccaaeef;
import axon.proto.FuncReturnList;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder4 extends Message.Builder<FuncResultXe4f430c23ccaaeef, FuncResultBuilder4> {

   public ByteString context;
   public FuncErrorXeced0ab617acf7e1 err;
   public FuncReturnList ret;


   @Override
   public final FuncResultXe4f430c23ccaaeef build() {
      // The context field goes in third position, after ret and err.
      FuncResultXe4f430c23ccaaeef result = new FuncResultXe4f430c23ccaaeef(this.ret, this.err, this.context, this.buildUnknownFields());
      return result;
   }
}
