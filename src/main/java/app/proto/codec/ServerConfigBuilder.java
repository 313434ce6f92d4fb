/*
 * Builder for FuncParamsServerConfig. It collects a server URL, a header map and optional context
 * bytes, and build requires only the URL.
 */
package app.proto.codec;

import axon.proto.FuncParamsServerConfig;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

public final class ServerConfigBuilder extends Message.Builder<FuncParamsServerConfig, ServerConfigBuilder> {
  /**
   * headers starts as an empty mutable map, so entries can be put before build without a null
   * check.
   */
  public Map headers = Internal.newMutableMap();

  public ByteString context;

  public String serverUrl;

  @Override
  public FuncParamsServerConfig build() {
    // An unset serverUrl throws, naming server_url, while an empty headers map is accepted.
    String str = this.serverUrl;
    if (str == null) {
      throw Internal.missingRequiredFields(str, "server_url");
    }
    return new FuncParamsServerConfig(this.serverUrl, this.headers, this.context, buildUnknownFields());
  }
}
