/*
 * Builds FuncReturnX9fe60864c01c60b7 from a required Long size and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncReturnX9fe60864c01c60b7;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SizeReturnBuilder extends Message.Builder<FuncReturnX9fe60864c01c60b7, SizeReturnBuilder> {
   public Long size;
   public ByteString moltenCtx;

   @Override
   public FuncReturnX9fe60864c01c60b7 build() {
      Long size = this.size;
      if (size != null) {
         return new FuncReturnX9fe60864c01c60b7(this.size, this.moltenCtx, this.buildUnknownFields());
      } else {
         // With size unset, build throws under the proto name "ret"; zero is accepted because only
         // null is tested.
         throw Internal.missingRequiredFields(size, "ret");
      }
   }
}
