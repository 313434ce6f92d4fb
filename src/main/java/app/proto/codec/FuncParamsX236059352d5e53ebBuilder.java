/*
 * Builds FuncParamsX236059352d5e53eb once uploadId is set; moltenCtx is optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsX236059352d5e53eb;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsX236059352d5e53ebBuilder extends Message.Builder<FuncParamsX236059352d5e53eb, FuncParamsX236059352d5e53ebBuilder> {
  public String uploadId;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncParamsX236059352d5e53eb build() {
    // Only null fails here. An empty uploadId passes, and a missing one throws naming upload_id.
    if (this.uploadId != null)
      return new FuncParamsX236059352d5e53eb(this.uploadId, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.uploadId, "upload_id");
  }
}
