/*
 * Builds FuncReturnSafeArea from a required ScreenSafeAreaList and optional context bytes. A null
 * list makes build throw an error naming ret; the list's contents are not checked here.
 */
package app.proto.codec;

import axon.proto.FuncReturnSafeArea;
import axon.proto.ScreenSafeAreaList;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnSafeAreaBuilder extends Message.Builder<FuncReturnSafeArea, FuncReturnSafeAreaBuilder> {
   public ByteString moltenCtx;
   public ScreenSafeAreaList ret;

   @Override
   public final FuncReturnSafeArea build() {
      if (this.ret != null) {
         return new FuncReturnSafeArea(this.ret, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.ret, "ret");
      }
   }
}
