/*
 * Builds FuncReturnProfileConfig from an AnyClawProfileConfig and an optional byte string. build
 * refuses to create the message while config is null and reports the missing field under the name
 * "ret".
 */
package app.proto.codec;

import axon.proto.AnyClawProfileConfig;
import axon.proto.FuncReturnProfileConfig;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnProfileConfigBuilder extends Message.Builder<FuncReturnProfileConfig, FuncReturnProfileConfigBuilder> {
  public AnyClawProfileConfig config;

  public ByteString moltenCtx;

  @Override
  public final FuncReturnProfileConfig build() {
    AnyClawProfileConfig ret = this.config;
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnProfileConfig(this.config, this.moltenCtx, this.buildUnknownFields());
  }
}
