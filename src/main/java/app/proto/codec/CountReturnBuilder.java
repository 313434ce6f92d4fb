package app.proto.codec;

import axon.proto.FuncReturnX7d1be2632eb6fb5e;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CountReturnBuilder extends Message.Builder {
   public Long count;
   public ByteString moltenCtx;

   @Override
   public Message build() {
      // count is required and is reported as "ret". The context bytes are optional.
      Long count = this.count;
      if (count != null) {
         return new FuncReturnX7d1be2632eb6fb5e(this.count, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(count, "ret");
      }
   }
}
