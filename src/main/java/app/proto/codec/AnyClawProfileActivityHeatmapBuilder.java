/*
 * Collects the fields of an activity heatmap message and builds it with Wire. Build refuses to
 * proceed until start date, end date, total and max are all set, while the cells list may stay
 * empty.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityHeatmap;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AnyClawProfileActivityHeatmapBuilder extends Message.Builder<AnyClawProfileActivityHeatmap, AnyClawProfileActivityHeatmapBuilder> {
  public String startDate;

  public String endDate;

  public Integer total;

  public Integer max;

  public List cells;

  public AnyClawProfileActivityHeatmapBuilder() {
    // Starts as an empty mutable list, so cells can be added right away; build passes it on
    // unchecked.
    cells = Internal.newMutableList();
  }

  @Override
  public AnyClawProfileActivityHeatmap build() {
    if (startDate == null || endDate == null || total == null || max == null) {
      throw Internal.missingRequiredFields(startDate, "start_date", endDate, "end_date", total, "total", max, "max");
    }
    return new AnyClawProfileActivityHeatmap(startDate, endDate, total, max, cells, super.buildUnknownFields());
  }
}
