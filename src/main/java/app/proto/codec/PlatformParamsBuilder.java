/*
 * Holds a required platform string and optional context bytes, and build() creates the parameter
 * message only when platform is set.
 */
package app.proto.codec;

import axon.proto.PlatformParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PlatformParamsBuilder extends Message.Builder<PlatformParams, PlatformParamsBuilder> {
  public String platform;

  public ByteString moltenCtx;

  @Override
  public PlatformParams build() {
    String platform = this.platform;
    // A null platform throws and names the missing field; a null moltenCtx is passed through as it
    // is.
    if (platform == null) throw Internal.missingRequiredFields(platform, "platform");
    return new PlatformParams(platform, moltenCtx, buildUnknownFields());
  }
}
