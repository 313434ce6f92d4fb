/*
 * Builds FuncParamsX286c3bba203f9123, in which the file token is required and the owner token and
 * molten context may be null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX286c3bba203f9123;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsFileTokenBuilder extends Message.Builder<FuncParamsX286c3bba203f9123, FuncParamsFileTokenBuilder> {
   public String fileToken;
   public ByteString moltenCtx;
   public String ownerToken;

   @Override
   public final FuncParamsX286c3bba203f9123 build() {
      String fileTokenValue = this.fileToken;
      if (fileTokenValue != null) {
         // The constructor order is file token, owner token, context. A null owner token is
         // accepted, and only a null file token raises the error naming file_token.
         return new FuncParamsX286c3bba203f9123(this.fileToken, this.ownerToken, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(fileTokenValue, "file_token");
      }
   }
}
