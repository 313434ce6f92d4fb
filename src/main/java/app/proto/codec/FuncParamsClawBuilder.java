/*
 * Gathers platform, device code, claw token and context bytes and builds
 * FuncParamsX2becc1fde2f9cac8. Any of the four may be null, since build() checks none of them.
 */
package app.proto.codec;

import axon.proto.FuncParamsX2becc1fde2f9cac8;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX2becc1fde2f9cac8}.
 */
public final class FuncParamsClawBuilder extends Message.Builder<FuncParamsX2becc1fde2f9cac8, FuncParamsClawBuilder> {
  public String platform;

  public String deviceCode;

  public String clawToken;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX2becc1fde2f9cac8 build() {
    return new FuncParamsX2becc1fde2f9cac8(platform, deviceCode, clawToken, moltenCtx, buildUnknownFields());
  }
}
