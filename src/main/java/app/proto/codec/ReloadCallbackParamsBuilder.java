/*
 * Collects reload, callback and an optional moltenCtx for a ReloadCallbackParams message, and
 * builds it only when both reload and callback are set.
 */
package app.proto.codec;

import axon.proto.ReloadCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ReloadCallbackParamsBuilder extends Message.Builder<ReloadCallbackParams, ReloadCallbackParamsBuilder> {
   public Boolean reload;

   public MoltenFfiInstanceMsg callback;

   public ByteString moltenCtx;

   @Override
   public final ReloadCallbackParams build() {
      Boolean reload = this.reload;
      MoltenFfiInstanceMsg callback = this.callback;
      // Both required fields are tested before anything is thrown, so when both are null a single
      // error lists "reload" and "callback" together.
      if (reload != null && callback != null) {
         return new ReloadCallbackParams(this.reload, callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(new Object[]{this.reload, "reload", this.callback, "callback"});
      }
   }
}
