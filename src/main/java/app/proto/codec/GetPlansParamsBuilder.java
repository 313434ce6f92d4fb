package app.proto.codec;

import axon.proto.FuncParamsX17932de7d0f2cf14;
import axon.proto.GetPlansResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetPlansParamsBuilder
    extends Message.Builder<FuncParamsX17932de7d0f2cf14, GetPlansParamsBuilder> {
  public GetPlansResponse response;

  public ByteString extraBytes;

  @Override
  public FuncParamsX17932de7d0f2cf14 build() {
    // response is required here and is reported under its own name, not as "ret" like the return
    // builders.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "response");
    }
    return new FuncParamsX17932de7d0f2cf14(response, extraBytes, buildUnknownFields());
  }
}
