package app.proto.codec;

import axon.proto.FuncReturnX3dc8b8542df1cbb1;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class BooleanReturnBuilder extends Message.Builder {
   public Boolean result;
   public ByteString moltenCtx;

   @Override
   public Message build() {
      // result is required and is reported under the proto name "ret". moltenCtx is optional.
      Boolean result = this.result;
      if (result != null) {
         return new FuncReturnX3dc8b8542df1cbb1(this.result, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(result, "ret");
      }
   }
}
