/*
 * Wire enum for how an ASR session is closed, NORMAL as 0 and DISCARD as 1, where getValue gives
 * the wire number and fromValue maps it back.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum AsrCloseScenario
    implements WireEnum {
  VAR_ASR_CLOSE_SCENARIO_NORMAL(0),
  VAR_ASR_CLOSE_SCENARIO_DISCARD(1);

  public static final ProtoAdapter<AsrCloseScenario> ADAPTER = ProtoAdapter.newEnumAdapter(AsrCloseScenario.class);

  private final int value;

  private AsrCloseScenario(int value) {
    this.value = value;
  }

  public static AsrCloseScenario fromValue(int value) {
    switch (value) {
      case 0: return VAR_ASR_CLOSE_SCENARIO_NORMAL;
      case 1: return VAR_ASR_CLOSE_SCENARIO_DISCARD;
      // Any other number, e.g. 2, yields null rather than an exception, so callers must check for
      // null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
