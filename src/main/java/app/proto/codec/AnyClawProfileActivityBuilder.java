/*
 * Collects one day's activity values field by field and turns them into an immutable
 * AnyClawProfileActivity, but only once every scalar value has been set.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivity;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

/** Builder for AnyClawProfileActivity; all fields except items are required. */
public final class AnyClawProfileActivityBuilder extends Message.Builder<AnyClawProfileActivity, AnyClawProfileActivityBuilder> {
  public String dateLabel;

  public Double dailyCredit;

  public Long dailyTokenUsage;

  public Integer itemCount;

  /**
   * Starts as an empty mutable list, so build never passes null for items; leaving it untouched
   * yields an activity with zero items.
   */
  public List items = Internal.newMutableList();

  public String date;

  public Double dailyCost;

  @Override
  public final AnyClawProfileActivity build() {
    String str1 = date;
    String str2 = dateLabel;
    Double double1 = dailyCost;
    Double double2 = dailyCredit;
    Long long1 = dailyTokenUsage;
    Integer integer = itemCount;
    // If any of the six checks fails, no object is made; the throw below names only the fields
    // still null, e.g. just "date_label" when only dateLabel was unset.
    if (str1 != null && str2 != null && double1 != null && double2 != null && long1 != null && integer != null) {
      AnyClawProfileActivity activity = new AnyClawProfileActivity(date, str2, double1,
        double2, long1, integer, items, buildUnknownFields());
      return activity;
    }
    throw Internal.missingRequiredFields(str1, "date", str2, "date_label", double1, "daily_cost", double2,
        "daily_credit", long1, "daily_token_usage", integer, "item_count");
  }
}
