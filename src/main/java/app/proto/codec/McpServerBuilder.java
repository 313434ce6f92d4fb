/*
 * Assembles an McpServer description: connection settings, a launch command with arguments,
 * environment and header maps, a source, an auth type and an enabled flag.
 */
package app.proto.codec;

import axon.proto.McpAuthType;
import axon.proto.McpServer;
import axon.proto.McpServerSource;
import axon.proto.McpTransportType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

public final class McpServerBuilder extends Message.Builder<McpServer, McpServerBuilder> {
  public String name;

  public String url;

  public String description;

  public McpTransportType transportType;

  public String command;

  public List args;

  public Map env;

  public Map headers;

  public McpServerSource source;

  public McpAuthType authType;

  public Boolean enabled;

  /**
   * Starting with empty mutable collections lets callers add arguments, environment entries and
   * headers directly, without creating the list or maps first.
   */
  public McpServerBuilder() {
    this.args = Internal.newMutableList();
    this.env = Internal.newMutableMap();
    this.headers = Internal.newMutableMap();
  }

  @Override
  public final McpServer build() {
    String name = this.name;
    // The collections are not validated, so empty ones are fine, and description, command and
    // authType are optional.
    if (name == null || url == null || transportType == null || source == null || enabled == null) {
      throw Internal.missingRequiredFields(name, "name",url, "url",transportType, "transport_type",source, "source",enabled, "enabled");
    }
    return new McpServer(this.name, this.url, this.description, this.transportType, this.command, this.args, this.env, this.headers, this.source, this.authType, this.enabled, super.buildUnknownFields());
  }
}
