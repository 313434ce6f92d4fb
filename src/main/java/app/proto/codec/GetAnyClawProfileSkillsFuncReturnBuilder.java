/*
 * Builds a skills function return without any checks, so ret and moltenCtx may both be null when
 * the message is constructed. Unknown fields gathered on the builder are included.
 */
package app.proto.codec;

import axon.proto.FuncReturnGetAnyClawProfileSkills;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class GetAnyClawProfileSkillsFuncReturnBuilder extends Message.Builder<FuncReturnGetAnyClawProfileSkills, GetAnyClawProfileSkillsFuncReturnBuilder> {
  public GetAnyClawProfileSkillsResponse ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnGetAnyClawProfileSkills build() {
    return new FuncReturnGetAnyClawProfileSkills(ret, moltenCtx, super.buildUnknownFields());
  }
}
