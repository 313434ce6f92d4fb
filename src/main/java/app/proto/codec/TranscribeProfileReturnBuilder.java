/*
 * Builder for FuncReturnX13fb942d6105a637 that holds a required TranscribeProfileResponse and
 * optional moltenCtx bytes; build combines them with the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnX13fb942d6105a637;
import axon.proto.TranscribeProfileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TranscribeProfileReturnBuilder extends Message.Builder<FuncReturnX13fb942d6105a637, TranscribeProfileReturnBuilder> {
   public TranscribeProfileResponse ret;
   public ByteString moltenCtx;

   @Override
   public FuncReturnX13fb942d6105a637 build() {
      // Calling build before ret is set throws the missing-required-field exception from Internal,
      // naming ret; moltenCtx may stay null.
      if (this.ret == null) {
         throw Internal.missingRequiredFields(this.ret, "ret");
      } else {
         return new FuncReturnX13fb942d6105a637(this.ret, this.moltenCtx, this.buildUnknownFields());
      }
   }
}
