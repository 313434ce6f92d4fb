/*
 * Builds the audio function-parameter message from a base64 audio string, which must be set, and
 * an optional molten context byte string.
 */
package app.proto.codec;

import axon.proto.FuncParamsX0b391e57c293f811;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsAudioBuilder extends Message.Builder<FuncParamsX0b391e57c293f811, FuncParamsAudioBuilder> {
   public String base64Audio;
   public ByteString moltenCtx;

   @Override
   public final FuncParamsX0b391e57c293f811 build() {
      // Only null is rejected, and the error names base64_audio; the string's content is not
      // inspected.
      if (this.base64Audio != null) {
         return new FuncParamsX0b391e57c293f811(this.base64Audio, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.base64Audio, "base64_audio");
      }
   }
}
