/*
 * Wire enum of MCP transport kinds, with HTTP as 0 and STDIO as 1, where fromValue maps a protobuf
 * number back to its constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum McpTransportType implements WireEnum {
  VAR_MCP_TRANSPORT_TYPE_HTTP(0),

  VAR_MCP_TRANSPORT_TYPE_STDIO(1);

  public static final ProtoAdapter<McpTransportType> ADAPTER = ProtoAdapter.newEnumAdapter(McpTransportType.class);

  private final int value;

  private McpTransportType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static McpTransportType fromValue(int value) {
    switch (value) {
      case 0: return VAR_MCP_TRANSPORT_TYPE_HTTP;
      case 1: return VAR_MCP_TRANSPORT_TYPE_STDIO;
      // Other numbers return null, which callers have to handle.
      default: return null;
    }
  }
}
