package app.proto.codec;

import axon.proto.FuncParamsXa13ea7fd9272b1e9;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for the reload/callback parameters. reload and callback are required, while moltenCtx
 * may stay null.
 */
public final class ReloadCallbackParamsBuilder extends Message.Builder<FuncParamsXa13ea7fd9272b1e9, ReloadCallbackParamsBuilder> {
   public Boolean reload;

   public MoltenFfiInstanceMsg callback;

   public ByteString moltenCtx;

   @Override
   public final FuncParamsXa13ea7fd9272b1e9 build() {
      Boolean reload = this.reload;
      MoltenFfiInstanceMsg callback = this.callback;
      // If either required field is unset, build throws and names it by its wire name.
      if (reload != null && callback != null) {
         return new FuncParamsXa13ea7fd9272b1e9(this.reload, callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(new Object[]{this.reload, "reload", this.callback, "callback"});
      }
   }
}
