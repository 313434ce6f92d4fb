/*
 * Builds FuncParamsX3a72a9f6205c4a2d from a required language string and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3a72a9f6205c4a2d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class LanguageParamsBuilder extends Message.Builder<FuncParamsX3a72a9f6205c4a2d, LanguageParamsBuilder> {
   public String language;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX3a72a9f6205c4a2d build() {
      String language = this.language;
      if (language != null) {
         return new FuncParamsX3a72a9f6205c4a2d(this.language, this.moltenCtx, this.buildUnknownFields());
      } else {
         // Unlike the return builders, the missing-field error here uses the field's own name,
         // "language"; an empty string is not rejected.
         throw Internal.missingRequiredFields(language, "language");
      }
   }
}
