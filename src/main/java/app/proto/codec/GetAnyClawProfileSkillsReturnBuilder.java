package app.proto.codec;

import axon.proto.FuncReturnXe478901deadbcd87;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetAnyClawProfileSkillsReturnBuilder
    extends Message.Builder<FuncReturnXe478901deadbcd87, GetAnyClawProfileSkillsReturnBuilder> {
  public GetAnyClawProfileSkillsResponse response;

  public ByteString extraBytes;

  @Override
  public FuncReturnXe478901deadbcd87 build() {
    // response is required and is reported as "ret" when unset. extraBytes is optional and may
    // stay null.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new FuncReturnXe478901deadbcd87(response, extraBytes, buildUnknownFields());
  }
}
