/*
 * Builds ReloadParams2 from a reload flag, a callback instance and optional context bytes.
 */
package app.proto.codec;

import axon.proto.ReloadParams2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ReloadParamsBuilder2 extends Message.Builder<ReloadParams2, ReloadParamsBuilder2> {
   public Boolean reload;
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public ReloadParams2 build() {
      Boolean reload = this.reload;
      // The flag is required as an object, so false is a valid value; only a null flag or a null
      // callback makes build throw.
      if (reload != null && this.callback != null) {
         return new ReloadParams2(this.reload, this.callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(reload, "reload", this.callback, "callback");
      }
   }
}
