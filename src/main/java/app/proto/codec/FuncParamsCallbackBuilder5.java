/*
 * Builds FuncParamsX13ffef2d8da706d1 from a required callback instance message and an optional
 * molten context. build rejects a null callback with an error naming callback, and otherwise
 * passes both fields and the unknown fields to the message constructor.
 */
package app.proto.codec;

import axon.proto.FuncParamsX13ffef2d8da706d1;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsCallbackBuilder5 extends Message.Builder<FuncParamsX13ffef2d8da706d1, FuncParamsCallbackBuilder5> {
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public final FuncParamsX13ffef2d8da706d1 build() {
      if (this.callback != null) {
         return new FuncParamsX13ffef2d8da706d1(this.callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.callback, "callback");
      }
   }
}
