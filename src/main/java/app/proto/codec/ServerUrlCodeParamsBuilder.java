/*
 * Collects a server URL, a code and optional context bytes. build() creates a ServerUrlCodeParams
 * only when both strings are non-null, and otherwise throws, naming the unset fields.
 */
package app.proto.codec;

import axon.proto.ServerUrlCodeParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ServerUrlCodeParamsBuilder extends Message.Builder<ServerUrlCodeParams, ServerUrlCodeParamsBuilder> {
  public String serverUrl;

  public String code;

  public ByteString moltenCtx;

  @Override
  public final ServerUrlCodeParams build() {
    String str = this.serverUrl;
    // Only null fails this check; empty strings pass.
    if (str != null && this.code != null) {
      return new ServerUrlCodeParams(this.serverUrl, this.code, this.moltenCtx, this.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "server_url", this.code, "code");
  }
}
