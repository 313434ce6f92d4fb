/*
 * Wraps a GetAnyClawProfileSkillsResponse and optional bytes into
 * GetAnyClawProfileSkillsFuncReturn.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileSkillsFuncReturn;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class GetAnyClawProfileSkillsReturnBuilder
    extends Message.Builder<GetAnyClawProfileSkillsFuncReturn, GetAnyClawProfileSkillsReturnBuilder> {
  public GetAnyClawProfileSkillsResponse response;

  public ByteString extraBytes;

  @Override
  public GetAnyClawProfileSkillsFuncReturn build() {
    // Unlike the profile return builder, this one requires the response and reports it as ret when
    // null; extraBytes stays optional.
    if (response == null) {
      throw Internal.missingRequiredFields(response, "ret");
    }
    return new GetAnyClawProfileSkillsFuncReturn(response, extraBytes, buildUnknownFields());
  }
}
