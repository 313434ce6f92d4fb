/*
 * Assembles a FuncReturnBool from a required boolean result and optional context bytes, plus any
 * unknown fields collected during decoding.
 */
package app.proto.codec;

import axon.proto.FuncReturnBool;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class BooleanReturnBuilder extends Message.Builder<FuncReturnBool, BooleanReturnBuilder> {
   public Boolean result;
   public ByteString moltenCtx;

   @Override
   public FuncReturnBool build() {
      Boolean result = this.result;
      if (result != null) {
         return new FuncReturnBool(this.result, this.moltenCtx, this.buildUnknownFields());
      } else {
         // A missing result is reported under the proto name "ret", not the Java field name.
         throw Internal.missingRequiredFields(result, "ret");
      }
   }
}
