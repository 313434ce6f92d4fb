/*
 * Collects the parameters of a FuncParamsX55cd0467bc4206d4 message: a required
 * ShareInfoUpdateRequest and optional moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsX55cd0467bc4206d4;
import axon.proto.ShareInfoUpdateRequest;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ShareInfoRequestParamsBuilder extends Message.Builder<FuncParamsX55cd0467bc4206d4, ShareInfoRequestParamsBuilder> {
  public ShareInfoUpdateRequest request;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX55cd0467bc4206d4 build() {
    // Only request is checked, so moltenCtx may stay null and still be passed to the constructor.
    if (request == null) {
      throw Internal.missingRequiredFields(request, "request");
    }
    return new FuncParamsX55cd0467bc4206d4(request, moltenCtx, buildUnknownFields());
  }
}
