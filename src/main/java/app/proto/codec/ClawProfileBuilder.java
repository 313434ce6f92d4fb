/*
 * Collects the fields of FuncParamsX3456d7ca6ea1cca2 and checks them in build. claw_token, reason
 * and profile must be set, while tags starts as an empty mutable list and moltenContext may stay
 * null.
 */
package app.proto.codec;

import axon.proto.FuncParamsX3456d7ca6ea1cca2;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ClawProfileBuilder extends Message.Builder<FuncParamsX3456d7ca6ea1cca2, ClawProfileBuilder> {
  public String clawToken;

  public List tags = Internal.newMutableList();

  public String reason;

  public GetAnyClawProfileResponse profile;

  public ByteString moltenContext;

  @Override
  public FuncParamsX3456d7ca6ea1cca2 build() {
    String clawToken = this.clawToken;
    String reason = this.reason;
    GetAnyClawProfileResponse profile = this.profile;
    // Every null among the three is reported in one exception, by its proto name; for example, an
    // unset reason alone reports reason.
    if (clawToken == null || reason == null || profile == null) {
      throw Internal.missingRequiredFields(clawToken, "claw_token", reason, "reason", profile, "profile");
    }
    return new FuncParamsX3456d7ca6ea1cca2(clawToken, tags, reason, profile, moltenContext, super.buildUnknownFields());
  }
}
