/*
 * Defines three authorization states with wire numbers 0 to 2 and a Wire adapter for encoding them
 * in messages.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ConnectStatus implements WireEnum {
  VAR_CONNECT_STATUS_UNAUTHORIZED(0),
  VAR_CONNECT_STATUS_AUTHORIZED(1),
  VAR_CONNECT_STATUS_EXPIRES(2);

  public static final ProtoAdapter<ConnectStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ConnectStatus.class);

  private final int value;

  private ConnectStatus(int value) {
    this.value = value;
  }

  /**
   * Returns null for any number other than 0, 1 or 2. For example, 2 gives EXPIRES.
   */
  public static ConnectStatus fromValue(int value) {
    switch(value) {
      case 0: return VAR_CONNECT_STATUS_UNAUTHORIZED;
      case 1: return VAR_CONNECT_STATUS_AUTHORIZED;
      case 2: return VAR_CONNECT_STATUS_EXPIRES;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
