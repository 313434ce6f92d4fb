/*
 * Gathers the fields of one AnyClawProfilePlanItem, a plan with its schedule and last-run state,
 * as public values set directly; build() turns them into the message.
 */
package app.proto.codec;

import axon.proto.AnyClawProfilePlanItem;

import com.squareup.wire.Message;

/**
 * Builder for {@link AnyClawProfilePlanItem}.
 */
public final class AnyClawProfilePlanItemBuilder extends Message.Builder<AnyClawProfilePlanItem, AnyClawProfilePlanItemBuilder> {
  public String id;

  public String name;

  public String planType;

  public String icon;

  public String desc;

  public String schedule;

  public String scheduleTz;

  public Boolean isActive;

  public Long createdAt;

  public Long updatedAt;

  public Long lastRunAt;

  public Long nextRunAt;

  public String lastRunStatus;

  public Long lastDurationMs;

  public Integer consecutiveErrors;

  public String lastError;

  @Override
  public AnyClawProfilePlanItem build() {
    // Each field goes to the constructor in declaration order, and any field never set goes as
    // null, the boxed isActive and counters included. The unknown fields from buildUnknownFields()
    // go last.
    return new AnyClawProfilePlanItem(id, name, planType, icon, desc, schedule, scheduleTz, isActive, createdAt, updatedAt, lastRunAt, nextRunAt, lastRunStatus, lastDurationMs, consecutiveErrors, lastError, buildUnknownFields());
  }
}
