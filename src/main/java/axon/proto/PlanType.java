/*
 * Maps each plan tier to a fixed integer for protobuf encoding with Wire. getValue gives the
 * number to write, and fromValue turns a decoded number back into a constant. The numbers run from
 * 0 to 22 in declaration order, so each number matches its constant's ordinal.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PlanType implements WireEnum {
  VAR_PLAN_TYPE_UNKNOWN(0),

  VAR_PLAN_TYPE_FREE(1),

  VAR_PLAN_TYPE_PRO(2),

  VAR_PLAN_TYPE_MAX(3),

  VAR_PLAN_TYPE_PLUS(4),

  VAR_PLAN_TYPE_PRO02(5),

  VAR_PLAN_TYPE_PRO03(6),

  VAR_PLAN_TYPE_PRO04(7),

  VAR_PLAN_TYPE_PRO05(8),

  VAR_PLAN_TYPE_PRO06(9),

  VAR_PLAN_TYPE_PRO07(10),

  VAR_PLAN_TYPE_PRO08(11),

  VAR_PLAN_TYPE_MAX09(12),

  VAR_PLAN_TYPE_MAX10(13),

  VAR_PLAN_TYPE_MAX11(14),

  VAR_PLAN_TYPE_MAX12(15),

  VAR_PLAN_TYPE_MAX13(16),

  VAR_PLAN_TYPE_MAX14(17),

  VAR_PLAN_TYPE_MAX15(18),

  VAR_PLAN_TYPE_MAX16(19),

  VAR_PLAN_TYPE_MAX17(20),

  VAR_PLAN_TYPE_MAX18(21),

  VAR_PLAN_TYPE_MAX19(22);

  /**
   * Built from the enum class itself, so the adapter works from the same constants and numbers
   * listed above.
   */
  public static final ProtoAdapter<PlanType> ADAPTER = ProtoAdapter.newEnumAdapter(PlanType.class);

  private final int value;

  PlanType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Reverse of getValue: 5 gives VAR_PLAN_TYPE_PRO02 and 22 gives VAR_PLAN_TYPE_MAX19. Any number
   * outside 0 to 22, such as 23 or -1, gives null, so callers must handle null for numbers this
   * enum doesn't list.
   */
  public static PlanType fromValue(int value) {
    switch (value) {
      case 0: return VAR_PLAN_TYPE_UNKNOWN;
      case 1: return VAR_PLAN_TYPE_FREE;
      case 2: return VAR_PLAN_TYPE_PRO;
      case 3: return VAR_PLAN_TYPE_MAX;
      case 4: return VAR_PLAN_TYPE_PLUS;
      case 5: return VAR_PLAN_TYPE_PRO02;
      case 6: return VAR_PLAN_TYPE_PRO03;
      case 7: return VAR_PLAN_TYPE_PRO04;
      case 8: return VAR_PLAN_TYPE_PRO05;
      case 9: return VAR_PLAN_TYPE_PRO06;
      case 10: return VAR_PLAN_TYPE_PRO07;
      case 11: return VAR_PLAN_TYPE_PRO08;
      case 12: return VAR_PLAN_TYPE_MAX09;
      case 13: return VAR_PLAN_TYPE_MAX10;
      case 14: return VAR_PLAN_TYPE_MAX11;
      case 15: return VAR_PLAN_TYPE_MAX12;
      case 16: return VAR_PLAN_TYPE_MAX13;
      case 17: return VAR_PLAN_TYPE_MAX14;
      case 18: return VAR_PLAN_TYPE_MAX15;
      case 19: return VAR_PLAN_TYPE_MAX16;
      case 20: return VAR_PLAN_TYPE_MAX17;
      case 21: return VAR_PLAN_TYPE_MAX18;
      case 22: return VAR_PLAN_TYPE_MAX19;
      default: return null;
    }
  }
}
