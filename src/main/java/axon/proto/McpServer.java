/*
 * Immutable Wire message for one MCP server's configuration. It holds a name and description, a
 * URL and a launch command with arguments, environment variables, HTTP headers, the transport
 * type, source, auth type and an enabled flag. The constructor stores unmodifiable copies of the
 * argument list and both maps and passes the shared ADAPTER and unknown fields to the Wire Message
 * base. newBuilder turns every value back into mutable builder state.
 */
package axon.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.McpServerAdapter;
import app.proto.codec.McpServerBuilder;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class McpServer extends Message<McpServer, McpServerBuilder> {
  /**
   * This adapter is created with no arguments, unlike the other message adapters here, which
   * receive an encoding and a class.
   */
  public static final ProtoAdapter<McpServer> ADAPTER = new McpServerAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Default transport type
   */
  public static final McpTransportType DEFAULT_TRANSPORT_TYPE = McpTransportType.VAR_MCP_TRANSPORT_TYPE_HTTP;

  /**
   * Default source
   */
  public static final McpServerSource DEFAULT_SOURCE = McpServerSource.VAR_MCP_SERVER_SOURCE_OFFICIAL;

  /**
   * Default auth type
   */
  public static final McpAuthType DEFAULT_AUTH_TYPE = McpAuthType.VAR_MCP_AUTH_TYPE_O_AUTH;

  /**
   * Default enabled
   */
  public static final Boolean DEFAULT_ENABLED = false;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_COMMAND = "";

  public static final String DEFAULT_DESC = "";

  /**
   * Server name
   */
  public final String name;

  /**
   * Transport URL
   */
  public final String url;

  /**
   * Server description
   */
  public final String desc;

  /**
   * Transport type
   */
  public final McpTransportType transport_type;

  /**
   * Launch command
   */
  public final String command;

  /**
   * Arguments list
   */
  public final List<String> args;

  /**
   * Environment variables
   */
  public final Map<String, String> env;

  /**
   * Custom HTTP headers
   */
  public final Map<String, String> headers;

  /**
   * Server source
   */
  public final McpServerSource source;

  /**
   * Auth type
   */
  public final McpAuthType auth_type;

  /**
   * Whether enabled
   */
  public final Boolean enabled;

  public McpServer(String name, String url, String desc, McpTransportType transport_type,
      String command, List<String> args, Map<String, String> env, Map<String, String> headers,
      McpServerSource source, McpAuthType auth_type, Boolean enabled) {
    // Passes ByteString.EMPTY, so a server built here carries no unknown fields.
    this(name, url, desc, transport_type, command, args, env, headers, source, auth_type, enabled, ByteString.EMPTY);
  }

  public McpServer(String name, String url, String desc, McpTransportType transport_type,
      String command, List<String> args, Map<String, String> env, Map<String, String> headers,
      McpServerSource source, McpAuthType auth_type, Boolean enabled, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.url = url;
    this.desc = desc;
    this.transport_type = transport_type;
    this.command = command;
    // The list and both maps get their own unmodifiable copies, so later changes to the caller's
    // collections do not show here. Each string names the field in Wire's error text.
    this.args = Internal.immutableCopyOf("args", args);
    this.env = Internal.immutableCopyOf("env", env);
    this.headers = Internal.immutableCopyOf("headers", headers);
    this.source = source;
    this.auth_type = auth_type;
    this.enabled = enabled;
  }

  @Override
  public McpServerBuilder newBuilder() {
    McpServerBuilder builder = new McpServerBuilder();
    builder.name = name;
    builder.url = url;
    // desc is copied into the builder field description.
    builder.description = desc;
    builder.transportType = transport_type;
    builder.command = command;
    // The builder receives mutable copies of args, env and headers, so editing them does not touch
    // this message.
    builder.args = Internal.copyOf("args", args);
    builder.env = Internal.copyOf("env", env);
    builder.headers = Internal.copyOf("headers", headers);
    builder.source = source;
    builder.authType = auth_type;
    builder.enabled = enabled;
    // Carries the unknown fields into the builder as well.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // env and headers are left out of the text, which holds only the class name and the hex hash
    // code.
    return McpServer.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
