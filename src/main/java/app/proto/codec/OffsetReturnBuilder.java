/*
 * Builds OffsetFuncReturn from a required Long offset and optional context bytes.
 */
package app.proto.codec;

import axon.proto.OffsetFuncReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class OffsetReturnBuilder extends Message.Builder<OffsetFuncReturn, OffsetReturnBuilder> {
   public Long offset;
   public ByteString moltenCtx;

   @Override
   public OffsetFuncReturn build() {
      Long offset = this.offset;
      if (offset != null) {
         return new OffsetFuncReturn(this.offset, this.moltenCtx, this.buildUnknownFields());
      } else {
         // A null offset throws under the proto name "ret"; the range of the value is not checked.
         throw Internal.missingRequiredFields(offset, "ret");
      }
   }
}
