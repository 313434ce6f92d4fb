/*
 * Wraps a GetAnyClawProfileResponse and optional bytes into GetAnyClawProfileFuncReturn.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileFuncReturn;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetAnyClawProfileReturnBuilder
    extends Message.Builder<GetAnyClawProfileFuncReturn, GetAnyClawProfileReturnBuilder> {
  public GetAnyClawProfileResponse response;

  public ByteString extraBytes;

  @Override
  public GetAnyClawProfileFuncReturn build() {
    return new GetAnyClawProfileFuncReturn(response, extraBytes, buildUnknownFields());
  }
}
