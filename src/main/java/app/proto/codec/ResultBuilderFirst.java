/*
 * Holds an optional return value, error and context for a ResultFirst message. build performs no
 * null checks, so any combination of the three, including none, produces a message.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.ResultFirst;
import axon.proto.FuncReturnX1b3e33dc33e30bb2;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFirst extends Message.Builder<ResultFirst, ResultBuilderFirst> {
   public FuncReturnX1b3e33dc33e30bb2 returnValue;

   public FuncErrorXeced0ab617acf7e1 error;

   public ByteString moltenCtx;

   @Override
   public final ResultFirst build() {
      return new ResultFirst(this.returnValue, this.error, this.moltenCtx, this.buildUnknownFields());
   }
}
