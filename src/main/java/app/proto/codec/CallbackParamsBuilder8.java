/*
 * Builds the FuncParamsX091cffd96bc90902 message from an argument list, a required callback
 * instance and optional context bytes; build throws when callback is null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX091cffd96bc90902;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class CallbackParamsBuilder8 extends Message.Builder<FuncParamsX091cffd96bc90902, CallbackParamsBuilder8> {
   public List arguments;
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX091cffd96bc90902 build() {
      MoltenFfiInstanceMsg callback = this.callback;
      if (callback != null) {
         return new FuncParamsX091cffd96bc90902(this.arguments, this.callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(callback, "callback");
      }
   }

   public CallbackParamsBuilder8() {
      // Arguments start as an empty mutable list, so callers can append to it directly without
      // creating one first.
      this.arguments = Internal.newMutableList();
   }
}
