/*
 * Holds a schedule's id, name, cron expression, timezone, prompt, status, run-once flag and
 * timestamps, and passes all ten to ScheduleItem in build.
 */
package app.proto.codec;

import axon.proto.ScheduleItem;

import com.squareup.wire.Message;

/**
 * Builder for {@link ScheduleItem}.
 */
public final class ScheduleItemBuilder extends Message.Builder<ScheduleItem, ScheduleItemBuilder> {
  public String id;

  public String name;

  public String cronExpr;

  public String timezone;

  public String prompt;

  public String status;

  public Boolean runOnce;

  public String lastRunAt;

  public String createdAt;

  public String updatedAt;

  @Override
  public ScheduleItem build() {
    // Every time value, including cronExpr and timezone, is a plain String passed through
    // unparsed. build validates none of them and checks none for null.
    return new ScheduleItem(id, name, cronExpr, timezone, prompt, status, runOnce, lastRunAt, createdAt, updatedAt, buildUnknownFields());
  }
}
