/*
 * Produces a CountReturn from a required Long count and optional context bytes; a count of zero is
 * accepted, and only a null count is rejected, under the proto name "ret".
 */
package app.proto.codec;

import axon.proto.CountReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class CountReturnBuilder extends Message.Builder<CountReturn, CountReturnBuilder> {
   public Long count;
   public ByteString moltenCtx;

   @Override
   public CountReturn build() {
      Long count = this.count;
      if (count != null) {
         return new CountReturn(this.count, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(count, "ret");
      }
   }
}
