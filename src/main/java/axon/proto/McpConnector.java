/*
 * Immutable Wire message describing one MCP connector. It holds identity and listing text (id,
 * name, description, author, website, privacy policy), icon colour and text, the server URL,
 * enabled and installed flags, connection status, source, auth type, tool count and an error
 * string. The long constructor stores all sixteen values as given and passes the shared ADAPTER
 * and unknown fields to the Wire Message base. newBuilder maps each field to its camel-case
 * builder field in the same order, so adding a field needs matching edits in both constructors,
 * the field list and newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.McpConnectorAdapter;
import app.proto.codec.McpConnectorBuilder;

import okio.ByteString;

public final class McpConnector extends Message<McpConnector, McpConnectorBuilder> {
  public static final ProtoAdapter<McpConnector> ADAPTER = new McpConnectorAdapter(FieldEncoding.LENGTH_DELIMITED, McpConnector.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESC = "";

  public static final String DEFAULT_AUTHOR = "";

  public static final String DEFAULT_WEBSITE = "";

  public static final String DEFAULT_PRIVACY_POLICY = "";

  public static final String DEFAULT_ICON_BG_COLOR = "";

  public static final String DEFAULT_ICON_TEXT = "";

  public static final String DEFAULT_URL = "";

  public static final Boolean DEFAULT_ENABLED = false;

  /**
   * The default status is IDLE, which is number 0 in McpServerStatus.
   */
  public static final McpServerStatus DEFAULT_STATUS = McpServerStatus.VAR_MCP_SERVER_STATUS_IDLE;

  /**
   * Reuses DEFAULT_ENABLED, so installed also defaults to false and follows any change made to
   * that constant.
   */
  public static final Boolean DEFAULT_INSTALLED = DEFAULT_ENABLED;

  /**
   * OFFICIAL here and O_AUTH below are the number-0 constants of their enums.
   */
  public static final McpServerSource DEFAULT_SOURCE = McpServerSource.VAR_MCP_SERVER_SOURCE_OFFICIAL;

  public static final McpAuthType DEFAULT_AUTH_TYPE = McpAuthType.VAR_MCP_AUTH_TYPE_O_AUTH;

  /**
   * The tool count is 0 when unset.
   */
  public static final Integer DEFAULT_TOOLS_COUNT = 0;

  public static final String DEFAULT_ERROR = "";

  public final String id;

  public final String name;

  public final String desc;

  public final String author;

  public final String website;

  public final String privacy_policy;

  public final String icon_bg_color;

  public final String icon_text;

  public final String url;

  public final Boolean enabled;

  public final McpServerStatus status;

  public final Boolean installed;

  public final McpServerSource source;

  public final McpAuthType auth_type;

  public final Integer tools_count;

  public final String error;

  public McpConnector(String id, String name, String desc, String author, String website,
      String privacy_policy, String icon_bg_color, String icon_text, String url, Boolean enabled,
      McpServerStatus status, Boolean installed, McpServerSource source, McpAuthType auth_type,
      Integer tools_count, String error) {
    // Passes ByteString.EMPTY as the seventeenth argument, so a connector made here has no unknown
    // fields.
    this(id, name, desc, author, website, privacy_policy, icon_bg_color, icon_text, url, enabled, status, installed, source, auth_type, tools_count, error, ByteString.EMPTY);
  }

  public McpConnector(String id, String name, String desc, String author, String website,
      String privacy_policy, String icon_bg_color, String icon_text, String url, Boolean enabled,
      McpServerStatus status, Boolean installed, McpServerSource source, McpAuthType auth_type,
      Integer tools_count, String error, ByteString unknownFields) {
    // The base constructor runs first and keeps the adapter and unknown fields. The fields below
    // are then stored without null checks, so a missing value stays null instead of taking its
    // DEFAULT constant.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.desc = desc;
    this.author = author;
    this.website = website;
    this.privacy_policy = privacy_policy;
    this.icon_bg_color = icon_bg_color;
    this.icon_text = icon_text;
    this.url = url;
    this.enabled = enabled;
    this.status = status;
    this.installed = installed;
    this.source = source;
    this.auth_type = auth_type;
    this.tools_count = tools_count;
    this.error = error;
  }

  @Override
  public McpConnectorBuilder newBuilder() {
    McpConnectorBuilder builder = new McpConnectorBuilder();
    builder.id = id;
    builder.name = name;
    builder.desc = desc;
    builder.author = author;
    builder.website = website;
    builder.privacyPolicy = privacy_policy;
    builder.iconBgColor = icon_bg_color;
    builder.iconText = icon_text;
    builder.url = url;
    builder.enabled = enabled;
    builder.status = status;
    builder.installed = installed;
    builder.source = source;
    builder.authType = auth_type;
    builder.toolsCount = tools_count;
    builder.error = error;
    // Unknown fields travel with the copy so the builder holds everything the message held.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and the hex hash code are printed, not the sixteen fields.
    return McpConnector.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
