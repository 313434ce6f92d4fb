/*
 * Assembles a FuncReturnX19c425f7a229f50c from a GetDiscordOAuthUrlResponse result and optional
 * context bytes, and refuses to build without the result.
 */
package app.proto.codec;

import axon.proto.FuncReturnX19c425f7a229f50c;
import axon.proto.GetDiscordOAuthUrlResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DiscordOAuthUrlReturnBuilder extends Message.Builder<FuncReturnX19c425f7a229f50c, DiscordOAuthUrlReturnBuilder> {
   public ByteString moltenCtx;
   public GetDiscordOAuthUrlResponse ret;

   @Override
   public FuncReturnX19c425f7a229f50c build() {
      // Without ret, build throws Wire's missing-required-fields exception instead of returning;
      // moltenCtx may stay null.
      if (this.ret != null) {
         return new FuncReturnX19c425f7a229f50c(
            this.ret, this.moltenCtx, this.buildUnknownFields()
         );
      }
      // "ret" is a required field
      throw Internal.missingRequiredFields(this.ret, "ret");
   }
}
