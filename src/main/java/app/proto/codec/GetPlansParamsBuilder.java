/*
 * Wraps a GetPlansResponse and optional bytes into GetPlansParams.
 */
package app.proto.codec;

import axon.proto.GetPlansParams;
import axon.proto.GetPlansResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetPlansParamsBuilder
    extends Message.Builder<GetPlansParams, GetPlansParamsBuilder> {
  public GetPlansResponse response;

  public ByteString extraBytes;

  @Override
  public GetPlansParams build() {
    // response is required and is reported under its own name rather than ret; extraBytes is
    // optional.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "response");
    }
    return new GetPlansParams(response, extraBytes, buildUnknownFields());
  }
}
