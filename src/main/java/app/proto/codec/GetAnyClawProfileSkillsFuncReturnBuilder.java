package app.proto.codec;

import axon.proto.FuncReturnX9f1468f9e3bde205;
import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Nothing is required here; ret and moltenCtx may both be null.
 */
public final class GetAnyClawProfileSkillsFuncReturnBuilder extends Message.Builder<FuncReturnX9f1468f9e3bde205, GetAnyClawProfileSkillsFuncReturnBuilder> {
  public GetAnyClawProfileSkillsResponse ret;

  public ByteString moltenCtx;

  @Override
  public FuncReturnX9f1468f9e3bde205 build() {
    return new FuncReturnX9f1468f9e3bde205(ret, moltenCtx, super.buildUnknownFields());
  }
}
