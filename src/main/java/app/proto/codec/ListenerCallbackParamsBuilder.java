/*
 * Builds ListenerCallbackParams, linking a listener id to a callback instance, with optional
 * context bytes.
 */
package app.proto.codec;

import axon.proto.ListenerCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ListenerCallbackParamsBuilder extends Message.Builder<ListenerCallbackParams, ListenerCallbackParamsBuilder> {
   public String listenerId;
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public ListenerCallbackParams build() {
      String listenerId = this.listenerId;
      // The id and the callback are both required; the error names each one that is null by its
      // proto name, listener_id or callback.
      if (listenerId != null && this.callback != null) {
         return new ListenerCallbackParams(this.listenerId, this.callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(listenerId, "listener_id", this.callback, "callback");
      }
   }
}
