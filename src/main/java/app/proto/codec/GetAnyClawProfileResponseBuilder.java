/*
 * Assembles a GetAnyClawProfileResponse from three list fields, an optional config, and the
 * required assistant, stats and activity heatmap messages, then builds it.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileActivityHeatmap;
import axon.proto.AnyClawProfileAssistant;
import axon.proto.AnyClawProfileConfig;
import axon.proto.AnyClawProfileStats;
import axon.proto.GetAnyClawProfileResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetAnyClawProfileResponseBuilder extends Message.Builder<GetAnyClawProfileResponse, GetAnyClawProfileResponseBuilder> {
  /**
   * The list fields start empty and mutable so callers can append to them directly. A list that is
   * never touched reaches the message as empty, not null.
   */
  public List skills = Internal.newMutableList();

  public AnyClawProfileConfig config;

  public AnyClawProfileAssistant assistant;

  public AnyClawProfileStats stats;

  public AnyClawProfileActivityHeatmap activityHeatmap;

  public List recentActivities = Internal.newMutableList();

  public List extraSections = Internal.newMutableList();

  @Override
  public final GetAnyClawProfileResponse build() {
    // config is left out of this check, so a response without it still builds.
    if (assistant == null || stats == null || activityHeatmap == null) {
      throw Internal.missingRequiredFields(assistant, "assistant", stats, "stats", activityHeatmap, "activity_heatmap");
    }
    return new GetAnyClawProfileResponse(skills, config, assistant, stats, activityHeatmap, recentActivities, extraSections, buildUnknownFields());
  }
}
