/*
 * Builder for FuncReturnSkillList. build throws, through missingRequiredFields naming ret, when no
 * SkillListResult was set. The byte context may stay null, and unknown fields are passed through.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkillList;
import axon.proto.SkillListResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SkillListReturnBuilder extends Message.Builder<FuncReturnSkillList, SkillListReturnBuilder> {
  public SkillListResult ret;
  public ByteString moltenCtx;

  @Override public final FuncReturnSkillList build() {
    if (ret == null) throw Internal.missingRequiredFields(ret, "ret");
    return new FuncReturnSkillList(ret, moltenCtx, super.buildUnknownFields());
  }
}
