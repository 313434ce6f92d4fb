/*
 * Immutable Wire message reporting the result of checking an MCP server: an ok flag, whether OAuth
 * is needed, an authorization URL and an error string. The constructor stores the four values as
 * given and passes the shared ADAPTER and unknown fields to the Wire Message base. newBuilder
 * copies them, along with the unknown fields, into a McpValidateServerResultBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.McpValidateServerResultAdapter;
import app.proto.codec.McpValidateServerResultBuilder;

import okio.ByteString;

public final class McpValidateServerResult extends Message<McpValidateServerResult, McpValidateServerResultBuilder> {
  public static final ProtoAdapter<McpValidateServerResult> ADAPTER = new McpValidateServerResultAdapter(FieldEncoding.LENGTH_DELIMITED, McpValidateServerResult.class);

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_OK = false;

  /**
   * Reuses DEFAULT_OK, so needs_oauth also defaults to false.
   */
  public static final Boolean DEFAULT_NEEDS_OAUTH = DEFAULT_OK;

  public static final String DEFAULT_AUTH_URL = "";

  public static final String DEFAULT_ERROR = "";

  public final Boolean ok;

  public final Boolean needs_oauth;

  public final String auth_url;

  public final String error;

  public McpValidateServerResult(Boolean ok, Boolean needs_oauth, String auth_url, String error) {
    // Passes ByteString.EMPTY, so a result made here has no unknown fields.
    this(ok, needs_oauth, auth_url, error, ByteString.EMPTY);
  }

  public McpValidateServerResult(Boolean ok, Boolean needs_oauth, String auth_url, String error,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored without null checks, so an absent one stays null rather than taking its
    // DEFAULT constant.
    this.ok = ok;
    this.needs_oauth = needs_oauth;
    this.auth_url = auth_url;
    this.error = error;
  }

  @Override
  public McpValidateServerResultBuilder newBuilder() {
    McpValidateServerResultBuilder builder = new McpValidateServerResultBuilder();
    builder.ok = ok;
    builder.needsOauth = needs_oauth;
    builder.errorMessage = auth_url;
    builder.authUrl = error;
    // Hands the unknown fields on to the builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints the class name and the hex hash code only, so the URL and the error are not shown.
    return McpValidateServerResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
