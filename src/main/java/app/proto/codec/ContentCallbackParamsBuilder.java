/*
 * Builds FuncParamsX27f3ab142b110a45 by pairing a content string with a callback instance and
 * optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX27f3ab142b110a45;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ContentCallbackParamsBuilder extends Message.Builder<FuncParamsX27f3ab142b110a45, ContentCallbackParamsBuilder> {
   public String content;
   public MoltenFfiInstanceMsg callback;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX27f3ab142b110a45 build() {
      String content = this.content;
      // Content and callback must both be non-null; an empty content string still passes because
      // only null is tested.
      if (content != null && this.callback != null) {
         return new FuncParamsX27f3ab142b110a45(this.content, this.callback, this.moltenCtx, this.buildUnknownFields());
      } else {
         // The exception lists whichever of the two is missing.
         throw Internal.missingRequiredFields(content, "content", this.callback, "callback");
      }
   }
}
