/*
 * Holds a FuncReturnProfilePlans return value, an error and context bytes for a
 * FuncResultX2e04f90d612df101 message.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX2e04f90d612df101;
import axon.proto.FuncReturnProfilePlans;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderSecond
   extends Message.Builder<FuncResultX2e04f90d612df101, ResultBuilderSecond> {
   public FuncReturnProfilePlans returnValue;

   public FuncErrorXeced0ab617acf7e1 error;

   public ByteString moltenCtx;

   @Override
   public final FuncResultX2e04f90d612df101 build() {
      // No field is required. Both, either or neither of returnValue and error may be set, and the
      // message is built as given.
      return new FuncResultX2e04f90d612df101(this.returnValue, this.error, this.moltenCtx, this.buildUnknownFields());
   }
}
