/*
 * Immutable Wire message holding the outcome of completing an MCP OAuth flow: access and refresh
 * tokens, an expiry as a long, and whether the configuration was updated. Construction forwards
 * the shared ADAPTER and unknown fields to the Wire Message base. newBuilder copies each of the
 * four values, plus the unknown fields, into the builder's camel-case fields.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.McpCompleteOAuthResultAdapter;
import app.proto.codec.McpCompleteOAuthResultBuilder;

import okio.ByteString;

public final class McpCompleteOAuthResult extends Message<McpCompleteOAuthResult, McpCompleteOAuthResultBuilder> {
  public static final ProtoAdapter<McpCompleteOAuthResult> ADAPTER = new McpCompleteOAuthResultAdapter(FieldEncoding.LENGTH_DELIMITED, McpCompleteOAuthResult.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ACCESS_TOKEN = "";

  public static final String DEFAULT_REFRESH_TOKEN = "";

  /**
   * The expiry constant is 0, but this class stores whatever value or null the constructor
   * receives.
   */
  public static final Long DEFAULT_EXPIRES_AT = 0L;

  public static final Boolean DEFAULT_CONFIG_UPDATED = false;

  public final String access_token;

  public final String refresh_token;

  public final Long expires_at;

  public final Boolean config_updated;

  public McpCompleteOAuthResult(String access_token, String refresh_token, Long expires_at,
      Boolean config_updated) {
    // Passes ByteString.EMPTY, so a result built here has no unknown fields.
    this(access_token, refresh_token, expires_at, config_updated, ByteString.EMPTY);
  }

  public McpCompleteOAuthResult(String access_token, String refresh_token, Long expires_at,
      Boolean config_updated, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.access_token = access_token;
    this.refresh_token = refresh_token;
    this.expires_at = expires_at;
    // All four values are stored without null checks or defaults.
    this.config_updated = config_updated;
  }

  @Override
  public McpCompleteOAuthResultBuilder newBuilder() {
    McpCompleteOAuthResultBuilder builder = new McpCompleteOAuthResultBuilder();
    builder.accessToken = access_token;
    builder.refreshToken = refresh_token;
    builder.expiresAt = expires_at;
    builder.configUpdated = config_updated;
    // Copies the unknown fields so the builder keeps them alongside the four values.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Neither token appears in the text, since it holds only the class name and the hex hash code.
    return McpCompleteOAuthResult.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
