/*
 * Immutable Wire protobuf message holding per-profile usage figures: token usage, cost, credit,
 * last-active and days-since-join values, and conversation, task and skill counts. Instances come
 * from the constructors, are encoded and decoded by the shared ADAPTER, and turn back into a
 * mutable AnyClawProfileStatsBuilder through newBuilder for edits. unknownFields keeps wire data
 * this class has no field for, so that data survives a decode, edit and encode round trip.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfileStatsAdapter;
import app.proto.codec.AnyClawProfileStatsBuilder;

import okio.ByteString;

public final class AnyClawProfileStats extends Message<AnyClawProfileStats, AnyClawProfileStatsBuilder> {
  /**
   * Single shared codec that every instance is tied to through super(ADAPTER, unknownFields) in
   * the constructor.
   */
  public static final ProtoAdapter<AnyClawProfileStats> ADAPTER = new AnyClawProfileStatsAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfileStats.class);

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults a reader can fall back on when a field is null; the constructors store whatever
   * they are given, nulls included.
   */
  public static final Long DEFAULT_TOKEN_USAGE = 0L;

  public static final Double DEFAULT_COST = 0.0;

  /**
   * Reuses the DEFAULT_COST object, so both defaults are the same Double 0.0.
   */
  public static final Double DEFAULT_CREDIT = DEFAULT_COST;

  public static final Long DEFAULT_LAST_ACTIVE_AT = 0L;

  public static final Long DEFAULT_DAY_SINCE_JOIN = 0L;

  public static final Integer DEFAULT_CONVERSATION_COUNT = 0;

  public static final Integer DEFAULT_TASK_COUNT = 0;

  public static final Integer DEFAULT_SKILL_COUNT = 0;

  public final Long token_usage;

  public final Double cost;

  public final Double credit;

  public final Long last_active_at;

  public final Long day_since_join;

  public final Integer conversation_count;

  public final Integer task_count;

  public final Integer skill_count;

  public AnyClawProfileStats(Long token_usage, Double cost, Double credit, Long last_active_at, Long day_since_join, Integer conversation_count, Integer task_count, Integer skill_count) {
    // Convenience form for a message with no unknown fields: it passes ByteString.EMPTY.
    this(token_usage, cost, credit, last_active_at, day_since_join, conversation_count, task_count, skill_count, ByteString.EMPTY);
  }

  public AnyClawProfileStats(Long token_usage, Double cost, Double credit, Long last_active_at, Long day_since_join, Integer conversation_count, Integer task_count, Integer skill_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_usage = token_usage;
    this.cost = cost;
    this.credit = credit;
    this.last_active_at = last_active_at;
    this.day_since_join = day_since_join;
    this.conversation_count = conversation_count;
    this.task_count = task_count;
    this.skill_count = skill_count;
  }

  @Override
  public AnyClawProfileStatsBuilder newBuilder() {
    // Each snake_case field goes into its camelCase builder field, e.g. last_active_at into
    // lastActiveAt, and the unknown fields are added too, so an untouched builder carries all of
    // this message's data.
    AnyClawProfileStatsBuilder builder = new AnyClawProfileStatsBuilder();
    builder.tokenUsage = token_usage;
    builder.cost = cost;
    builder.credit = credit;
    builder.lastActiveAt = last_active_at;
    builder.daySinceJoin = day_since_join;
    builder.conversationCount = conversation_count;
    builder.taskCount = task_count;
    builder.skillCount = skill_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, never field values, so logging an
    // instance shows none of the stats.
    return AnyClawProfileStats.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
