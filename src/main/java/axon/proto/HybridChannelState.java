/*
 * Wire enum of four channel states, each bound to a fixed integer wire value from 0 to 3, which
 * ADAPTER uses to map the states to and from the wire.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum HybridChannelState implements WireEnum {
  VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY(0),

  VAR_HYBRID_CHANNEL_STATE_DUAL(1),

  VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE(2),

  VAR_HYBRID_CHANNEL_STATE_CLOSED(3);

  public static final ProtoAdapter<HybridChannelState> ADAPTER = ProtoAdapter.newEnumAdapter(HybridChannelState.class);

  private final int value;

  HybridChannelState(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Maps 0 to 3 onto the constants in declaration order; for example, 2 gives
   * VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE. Any other number returns null, so callers must handle an
   * unknown value.
   */
  public static HybridChannelState fromValue(int value) {
    switch (value) {
      case 0: return VAR_HYBRID_CHANNEL_STATE_SHORT_ONLY;
      case 1: return VAR_HYBRID_CHANNEL_STATE_DUAL;
      case 2: return VAR_HYBRID_CHANNEL_STATE_LONG_ACTIVE;
      case 3: return VAR_HYBRID_CHANNEL_STATE_CLOSED;
      default: return null;
    }
  }
}
