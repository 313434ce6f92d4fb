/*
 * Wire enum of MCP server authentication types that pairs each constant with its protobuf number,
 * 0 or 1, and maps numbers back through fromValue.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum McpAuthType implements WireEnum {
  VAR_MCP_AUTH_TYPE_O_AUTH(0),

  VAR_MCP_AUTH_TYPE_OTHER(1);

  public static final ProtoAdapter<McpAuthType> ADAPTER = ProtoAdapter.newEnumAdapter(McpAuthType.class);

  private final int value;

  private McpAuthType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static McpAuthType fromValue(int value) {
    switch (value) {
      case 0: return VAR_MCP_AUTH_TYPE_O_AUTH;
      case 1: return VAR_MCP_AUTH_TYPE_OTHER;
      // Any number other than 0 or 1, such as 2 or -1, yields null, so callers must check the
      // result before use.
      default: return null;
    }
  }
}
