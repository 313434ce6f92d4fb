/*
 * Wire enum telling whether an MCP server is official (0) or custom (1), with fromValue mapping a
 * protobuf number back to its constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum McpServerSource implements WireEnum {
  VAR_MCP_SERVER_SOURCE_OFFICIAL(0),

  VAR_MCP_SERVER_SOURCE_CUSTOM(1);

  public static final ProtoAdapter<McpServerSource> ADAPTER = ProtoAdapter.newEnumAdapter(McpServerSource.class);

  private final int value;

  private McpServerSource(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static McpServerSource fromValue(int value) {
    switch (value) {
      case 0: return VAR_MCP_SERVER_SOURCE_OFFICIAL;
      case 1: return VAR_MCP_SERVER_SOURCE_CUSTOM;
      // Numbers other than 0 and 1 give null rather than an exception.
      default: return null;
    }
  }
}
