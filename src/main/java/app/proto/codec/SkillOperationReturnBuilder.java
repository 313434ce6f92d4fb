/*
 * Creates a FuncReturnSkillOperation from a SkillOperationResponse with optional context bytes and
 * carried-over unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnSkillOperation;
import axon.proto.SkillOperationResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnSkillOperation. ret is required and moltenCtx is optional.
 */
public final class SkillOperationReturnBuilder extends Message.Builder<FuncReturnSkillOperation, SkillOperationReturnBuilder> {
  public SkillOperationResponse ret;
  public ByteString moltenCtx;

  @Override
  public final FuncReturnSkillOperation build() {
    SkillOperationResponse skillOperationResponse = this.ret;
    // A null ret makes build throw, naming "ret"; any non-null response, whatever its contents,
    // goes straight to the constructor.
    if (skillOperationResponse != null) {
      return new FuncReturnSkillOperation(this.ret, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(skillOperationResponse, "ret");
  }
}
