/*
 * Collects the fields of a FuncParamsClawToken and builds it, rejecting a missing clawToken while
 * tags and context may be left empty or null.
 */
package app.proto.codec;

import axon.proto.FuncParamsClawToken;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ClawTokenParamsBuilder extends Message.Builder<FuncParamsClawToken, ClawTokenParamsBuilder> {
  public String clawToken;

  /**
   * Starts as an empty mutable list so callers can append tags before build.
   */
  public List tags = Internal.newMutableList();

  public ByteString context;

  @Override
  public final FuncParamsClawToken build() {
    if (clawToken == null) {
      throw Internal.missingRequiredFields(clawToken, "claw_token");
    }
    return new FuncParamsClawToken(clawToken, tags, context, buildUnknownFields());
  }
}
