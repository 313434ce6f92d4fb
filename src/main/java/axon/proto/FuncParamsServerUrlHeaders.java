/*
 * Immutable Wire message holding a server url, a map of request headers and the molten context
 * bytes, encoded through its own adapter. The three-argument constructor delegates with empty
 * unknown fields. newBuilder turns the message back into a builder with copies of the same values,
 * so an edited version can be built without touching this one.
 */
package axon.proto;

import app.proto.codec.FuncParamsServerUrlHeadersAdapter;
import app.proto.codec.FuncParamsServerUrlHeadersBuilder;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.util.Map;

import okio.ByteString;

/**
 * Arguments of ConnectorVm.validateCustomMcpServer: the server url and its request headers, with
 * the molten context.
 */
public final class FuncParamsServerUrlHeaders extends Message<FuncParamsServerUrlHeaders, FuncParamsServerUrlHeadersBuilder> {
  public static final ProtoAdapter<FuncParamsServerUrlHeaders> ADAPTER = new FuncParamsServerUrlHeadersAdapter(FieldEncoding.LENGTH_DELIMITED, FuncParamsServerUrlHeaders.class);

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructors: a null server_url is stored as null.
   */
  public static final String DEFAULT_SERVER_URL = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String server_url;

  public final Map<String, String> headers;

  public final ByteString _molten_ctx;

  public FuncParamsServerUrlHeaders(String server_url, Map<String, String> headers, ByteString _molten_ctx) {
    this(server_url, headers, _molten_ctx, ByteString.EMPTY);
  }

  public FuncParamsServerUrlHeaders(String server_url, Map<String, String> headers, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.server_url = server_url;
    // Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's map do
    // not show up in this message.
    this.headers = Internal.immutableCopyOf("headers", headers);
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public FuncParamsServerUrlHeadersBuilder newBuilder() {
    FuncParamsServerUrlHeadersBuilder builder = new FuncParamsServerUrlHeadersBuilder();
    builder.serverUrl = server_url;
    // The builder gets its own mutable copy, so editing its headers leaves this message's map
    // unchanged.
    builder.headers = Internal.copyOf(headers);
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the url or any header.
    return FuncParamsServerUrlHeaders.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
