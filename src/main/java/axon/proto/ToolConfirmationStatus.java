/*
 * Records a tool confirmation state as a Wire enum number: unconfirmed (0), confirmed (1) or
 * skipped (2).
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ToolConfirmationStatus implements WireEnum {
  /**
   * 未确认
   */
  VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED(0),

  /**
   * 已确认
   */
  VAR_TOOL_CONFIRMATION_STATUS_CONFIRMED(1),

  /**
   * 已跳过
   */
  VAR_TOOL_CONFIRMATION_STATUS_SKIPPED(2);

  /**
   * Wire's enum adapter encodes each state through getValue and decodes numbers back to constants.
   */
  public static final ProtoAdapter<ToolConfirmationStatus> ADAPTER = ProtoAdapter.newEnumAdapter(ToolConfirmationStatus.class);

  private final int value;

  private ToolConfirmationStatus(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ToolConfirmationStatus fromValue(int value) {
    // Maps 0 to 2 to their states. For example, 2 returns VAR_TOOL_CONFIRMATION_STATUS_SKIPPED,
    // while 3 or -1 return null.
    switch (value) {
      case 0: return VAR_TOOL_CONFIRMATION_STATUS_UNCONFIRMED;
      case 1: return VAR_TOOL_CONFIRMATION_STATUS_CONFIRMED;
      case 2: return VAR_TOOL_CONFIRMATION_STATUS_SKIPPED;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
