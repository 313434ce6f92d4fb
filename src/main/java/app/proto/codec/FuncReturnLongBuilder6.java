/*
 * Builds FuncReturnLong6 from a required Long ret and an optional context. Only a null ret is
 * rejected, so 0 and negative values are accepted.
 */
package app.proto.codec;

import axon.proto.FuncReturnLong6;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnLongBuilder6 extends Message.Builder<FuncReturnLong6, FuncReturnLongBuilder6> {
   public ByteString moltenCtx;
   public Long ret;

   @Override
   public final FuncReturnLong6 build() {
      if (this.ret != null) {
         return new FuncReturnLong6(this.ret, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.ret, "ret");
      }
   }
}
