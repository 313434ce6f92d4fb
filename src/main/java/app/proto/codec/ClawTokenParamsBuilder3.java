package app.proto.codec;

import axon.proto.FuncParamsX5f9ea9b01f8517a4;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncParamsX5f9ea9b01f8517a4. code and clawToken are required; moltenCtx is optional.
 */
public final class ClawTokenParamsBuilder3 extends Message.Builder {
  public String code;

  public String clawToken;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX5f9ea9b01f8517a4 build() {
    String code = this.code;
    String clawToken = this.clawToken;
    // Either value missing throws, and both are named if both are null.
    if (code == null || clawToken == null) {
      throw Internal.missingRequiredFields(code, "code", clawToken, "claw_token");
    }
    return new FuncParamsX5f9ea9b01f8517a4(code, clawToken, moltenCtx, buildUnknownFields());
  }
}
