/*
 * Defines four connector kinds with wire numbers 0 to 3 and a Wire enum adapter for encoding them
 * in messages.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ConnectorType implements WireEnum {
  VAR_CONNECTOR_TYPE_WEB_SEARCH(0),
  VAR_CONNECTOR_TYPE_LARK(1),
  VAR_CONNECTOR_TYPE_GOOGLE_DRIVE(2),
  VAR_CONNECTOR_TYPE_SLACK(3);

  public static final ProtoAdapter<ConnectorType> ADAPTER = ProtoAdapter.newEnumAdapter(ConnectorType.class);

  private final int value;

  private ConnectorType(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number outside 0 to 3. A new constant needs both a number in its
   * declaration and a case here, or lookups of that number return null.
   */
  public static ConnectorType fromValue(int value) {
    switch(value) {
      case 0: return VAR_CONNECTOR_TYPE_WEB_SEARCH;
      case 1: return VAR_CONNECTOR_TYPE_LARK;
      case 2: return VAR_CONNECTOR_TYPE_GOOGLE_DRIVE;
      case 3: return VAR_CONNECTOR_TYPE_SLACK;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
