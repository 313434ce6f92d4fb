/*
 * Gathers code, clawToken and an optional context, and build() produces a CodeClawTokenParams
 * after checking the two strings.
 */
package app.proto.codec;

import axon.proto.CodeClawTokenParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for CodeClawTokenParams. code and clawToken are required; moltenCtx is optional.
 */
public final class ClawTokenParamsBuilder3 extends Message.Builder<CodeClawTokenParams, ClawTokenParamsBuilder3> {
  public String code;

  public String clawToken;

  public ByteString moltenCtx;

  @Override
  public CodeClawTokenParams build() {
    String code = this.code;
    String clawToken = this.clawToken;
    // An empty string counts as present; only null fails, and the exception names each null field,
    // for example only claw_token when code is set.
    if (code == null || clawToken == null) {
      throw Internal.missingRequiredFields(code, "code", clawToken, "claw_token");
    }
    return new CodeClawTokenParams(code, clawToken, moltenCtx, buildUnknownFields());
  }
}
