/*
 * Holds the descriptive strings, flags, status, source, auth type, tool count and error text of an
 * MCP connector. build passes all sixteen fields in one positional call to McpConnector without
 * checking any of them.
 */
package app.proto.codec;

import axon.proto.McpAuthType;
import axon.proto.McpConnector;
import axon.proto.McpServerSource;
import axon.proto.McpServerStatus;

import com.squareup.wire.Message;

/**
 * Builder for {@link McpConnector}.
 */
public final class McpConnectorBuilder extends Message.Builder<McpConnector, McpConnectorBuilder> {
  public String id;

  public String name;

  public String desc;

  public String author;

  public String website;

  public String privacyPolicy;

  public String iconBgColor;

  public String iconText;

  public String url;

  public Boolean enabled;

  public McpServerStatus status;

  public Boolean installed;

  public McpServerSource source;

  public McpAuthType authType;

  public Integer toolsCount;

  public String error;

  @Override
  public McpConnector build() {
    // Arguments are positional. Ten of them are Strings, so swapping two compiles but mislabels
    // data; this order must track the McpConnector constructor.
    return new McpConnector(id, name, desc, author, website, privacyPolicy, iconBgColor, iconText, url, enabled, status, installed, source, authType, toolsCount, error, buildUnknownFields());
  }
}
