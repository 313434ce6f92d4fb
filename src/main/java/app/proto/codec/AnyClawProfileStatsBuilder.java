/*
 * Collects the eight profile statistics fields of an AnyClawProfileStats and builds the message
 * once all are set. Every field is required, so build throws if any one is still null.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileStats;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AnyClawProfileStatsBuilder extends Message.Builder<AnyClawProfileStats, AnyClawProfileStatsBuilder> {
  public Long tokenUsage;

  public Double cost;

  public Double credit;

  public Long lastActiveAt;

  public Long daySinceJoin;

  public Integer conversationCount;

  public Integer taskCount;

  public Integer skillCount;

  @Override
  public final AnyClawProfileStats build() {
    // The check covers all eight fields. Internal.missingRequiredFields then names each field that
    // is null, for example only last_active_at when that alone was never set.
    if (tokenUsage == null || cost == null || credit == null || lastActiveAt == null || daySinceJoin == null || conversationCount == null || taskCount == null || skillCount == null) {
      throw Internal.missingRequiredFields(tokenUsage, "token_usage", cost, "cost", credit, "credit", lastActiveAt, "last_active_at", daySinceJoin, "day_since_join", conversationCount, "conversation_count", taskCount, "task_count", skillCount, "skill_count");
    }
    return new AnyClawProfileStats(tokenUsage, cost, credit, lastActiveAt, daySinceJoin, conversationCount, taskCount, skillCount, buildUnknownFields());
  }
}
