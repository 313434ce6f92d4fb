/*
 * Wraps a SearchResponse as FuncParamsX12f4c3442cf87513, with optional context bytes and unknown
 * fields.
 */
package app.proto.codec;

import axon.proto.FuncParamsX12f4c3442cf87513;
import axon.proto.SearchResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SearchResponseParamsBuilder extends Message.Builder<FuncParamsX12f4c3442cf87513, SearchResponseParamsBuilder> {
   public SearchResponse response;
   public ByteString moltenCtx;

   @Override
   public FuncParamsX12f4c3442cf87513 build() {
      SearchResponse response = this.response;
      if (response != null) {
         return new FuncParamsX12f4c3442cf87513(this.response, this.moltenCtx, this.buildUnknownFields());
      } else {
         // A null response fails the build, and the error names the proto field "response"; the
         // contents of the response are not checked here.
         throw Internal.missingRequiredFields(response, "response");
      }
   }
}
