/*
 * Builds FuncReturnLongValue from a required Long and an optional context. A null ret makes build
 * throw; a value of 0 is still treated as set.
 */
package app.proto.codec;

import axon.proto.FuncReturnLongValue;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnLongValueBuilder2 extends Message.Builder<FuncReturnLongValue, FuncReturnLongValueBuilder2> {
   public ByteString moltenCtx;
   public Long ret;

   @Override
   public final FuncReturnLongValue build() {
      if (this.ret != null) {
         return new FuncReturnLongValue(this.ret, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.ret, "ret");
      }
   }
}
