/*
 * Holds the server URL, a header map and context bytes, which the adapter fills during decode, and
 * builds FuncParamsServerUrlHeaders from them.
 */
package app.proto.codec;

import axon.proto.FuncParamsServerUrlHeaders;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsServerUrlHeaders}.
 */
public final class FuncParamsServerUrlHeadersBuilder extends Message.Builder<FuncParamsServerUrlHeaders, FuncParamsServerUrlHeadersBuilder> {
  public String serverUrl;

  /**
   * Starts as an empty mutable map because decode merges entries into it with putAll instead of
   * assigning it.
   */
  public Map<String, String> headers = Internal.newMutableMap();

  public ByteString moltenCtx;

  @Override
  public FuncParamsServerUrlHeaders build() {
    return new FuncParamsServerUrlHeaders(serverUrl, headers, moltenCtx, buildUnknownFields());
  }
}
