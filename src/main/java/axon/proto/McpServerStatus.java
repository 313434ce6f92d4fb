/*
 * Wire enum of MCP server connection states numbered 0 to 5: idle, connecting, awaiting OAuth,
 * listing tools, connected and error. getValue gives the protobuf number, and fromValue maps a
 * number back to its constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum McpServerStatus implements WireEnum {
  VAR_MCP_SERVER_STATUS_IDLE(0),

  VAR_MCP_SERVER_STATUS_CONNECTING(1),

  VAR_MCP_SERVER_STATUS_AWAITING_O_AUTH(2),

  VAR_MCP_SERVER_STATUS_LISTING_TOOLS(3),

  VAR_MCP_SERVER_STATUS_CONNECTED(4),

  VAR_MCP_SERVER_STATUS_ERROR(5);

  public static final ProtoAdapter<McpServerStatus> ADAPTER = ProtoAdapter.newEnumAdapter(McpServerStatus.class);

  private final int value;

  private McpServerStatus(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static McpServerStatus fromValue(int value) {
    switch (value) {
      case 0: return VAR_MCP_SERVER_STATUS_IDLE;
      case 1: return VAR_MCP_SERVER_STATUS_CONNECTING;
      case 2: return VAR_MCP_SERVER_STATUS_AWAITING_O_AUTH;
      case 3: return VAR_MCP_SERVER_STATUS_LISTING_TOOLS;
      case 4: return VAR_MCP_SERVER_STATUS_CONNECTED;
      case 5: return VAR_MCP_SERVER_STATUS_ERROR;
      // A number outside 0 to 5, such as 6, returns null, so a new state needs a case here as well
      // as a constant.
      default: return null;
    }
  }
}
