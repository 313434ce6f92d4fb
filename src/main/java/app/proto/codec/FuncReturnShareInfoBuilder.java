/*
 * Builds FuncReturnShareInfo from a required ShareInfoResponse and optional molten context. build
 * throws an error naming ret when the response is null, and otherwise passes it on with the
 * context and unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnShareInfo;
import axon.proto.ShareInfoResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnShareInfoBuilder extends Message.Builder<FuncReturnShareInfo, FuncReturnShareInfoBuilder> {
   public ByteString moltenCtx;
   public ShareInfoResponse ret;

   @Override
   public final FuncReturnShareInfo build() {
      if (this.ret != null) {
         return new FuncReturnShareInfo(this.ret, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(this.ret, "ret");
      }
   }
}
