/*
 * Defines six log levels with wire numbers 0 to 5 in declaration order, from VERBOSE to ASSERT,
 * and a Wire adapter for using them as a message field.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ClientLogLevel implements WireEnum {
  VAR_CLIENT_LOG_LEVEL_VERBOSE(0),
  VAR_CLIENT_LOG_LEVEL_DEBUG(1),
  VAR_CLIENT_LOG_LEVEL_INFO(2),
  VAR_CLIENT_LOG_LEVEL_WARN(3),
  VAR_CLIENT_LOG_LEVEL_ERROR(4),
  VAR_CLIENT_LOG_LEVEL_ASSERT(5);

  public static final ProtoAdapter<ClientLogLevel> ADAPTER = ProtoAdapter.newEnumAdapter(ClientLogLevel.class);

  private final int value;

  private ClientLogLevel(int value) {
    this.value = value;
  }

  /**
   * Unlisted numbers, including negative ones and anything above 5, return null rather than
   * throwing. For example, 3 gives WARN.
   */
  public static ClientLogLevel fromValue(int value) {
    switch(value) {
      case 0: return VAR_CLIENT_LOG_LEVEL_VERBOSE;
      case 1: return VAR_CLIENT_LOG_LEVEL_DEBUG;
      case 2: return VAR_CLIENT_LOG_LEVEL_INFO;
      case 3: return VAR_CLIENT_LOG_LEVEL_WARN;
      case 4: return VAR_CLIENT_LOG_LEVEL_ERROR;
      case 5: return VAR_CLIENT_LOG_LEVEL_ASSERT;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
