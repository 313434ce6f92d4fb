/*
 * Wire enum for a billing cycle unit: none, month or year, numbered 0 to 2. getValue gives the
 * wire number, and fromValue maps a number back to its constant.
 */
package axon.proto;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum BillingCycleUnit implements WireEnum {
  VAR_BILLING_CYCLE_UNIT_NONE(0),

  VAR_BILLING_CYCLE_UNIT_MONTH(1),

  VAR_BILLING_CYCLE_UNIT_YEAR(2);

  public static final ProtoAdapter<BillingCycleUnit> ADAPTER = ProtoAdapter.newEnumAdapter(BillingCycleUnit.class);

  private final int value;

  private BillingCycleUnit(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  public static BillingCycleUnit fromValue(int value) {
    switch (value) {
      case 0: return VAR_BILLING_CYCLE_UNIT_NONE;
      case 1: return VAR_BILLING_CYCLE_UNIT_MONTH;
      case 2: return VAR_BILLING_CYCLE_UNIT_YEAR;
      // Numbers outside 0 to 2, for example 3, return null rather than a constant.
      default: return null;
    }
  }
}
