/*
 * Builds FuncParamsXfe116215a30fd63d from a required listener id string and optional molten
 * context bytes. A null listener id makes build throw an error naming listener_id.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfe116215a30fd63d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsListenerBuilder2 extends Message.Builder<FuncParamsXfe116215a30fd63d, FuncParamsListenerBuilder2> {
   public String listenerId;
   public ByteString moltenCtx;

   @Override
   public final FuncParamsXfe116215a30fd63d build() {
      if (this.listenerId != null) {
         return new FuncParamsXfe116215a30fd63d(this.listenerId, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.listenerId, "listener_id");
      }
   }
}
