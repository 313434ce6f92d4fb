/*
 * Holds a DeleteScheduleFuncReturn return value, an error and context bytes for a
 * FuncResultX9c1982531f5e70f6 message.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX9c1982531f5e70f6;
import axon.proto.DeleteScheduleFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFourth
   extends Message.Builder<FuncResultX9c1982531f5e70f6, ResultBuilderFourth> {
   public DeleteScheduleFuncReturn returnValue;

   public FuncErrorXeced0ab617acf7e1 error;

   public ByteString moltenCtx;

   @Override
   public final FuncResultX9c1982531f5e70f6 build() {
      // No field is required. Both, either or neither of returnValue and error may be set, and the
      // message is built as given.
      return new FuncResultX9c1982531f5e70f6(this.returnValue, this.error, this.moltenCtx, this.buildUnknownFields());
   }
}
