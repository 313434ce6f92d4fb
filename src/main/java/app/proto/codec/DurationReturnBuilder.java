/*
 * Creates a DurationReturn from a required Long duration plus optional context bytes and unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.DurationReturn;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DurationReturnBuilder extends Message.Builder<DurationReturn, DurationReturnBuilder> {
   public Long duration;
   public ByteString moltenCtx;

   @Override
   public DurationReturn build() {
      Long duration = this.duration;
      if (duration != null) {
         return new DurationReturn(this.duration, this.moltenCtx, this.buildUnknownFields());
      } else {
         // An unset duration throws under the proto name "ret"; zero or negative values are not
         // checked.
         throw Internal.missingRequiredFields(duration, "ret");
      }
   }
}
