/*
 * Holds the nine fields of a schedule response, the same as ScheduleItemBuilder minus lastRunAt,
 * and passes them positionally to ScheduleResponse.
 */
package app.proto.codec;

import axon.proto.ScheduleResponse;

import com.squareup.wire.Message;

/**
 * Builder for {@link ScheduleResponse}.
 */
public final class ScheduleResponseBuilder extends Message.Builder<ScheduleResponse, ScheduleResponseBuilder> {
  public String id;

  public String name;

  public String cronExpr;

  public String timezone;

  public String prompt;

  public String status;

  public Boolean runOnce;

  public String createdAt;

  public String updatedAt;

  @Override
  public ScheduleResponse build() {
    // Seven of the nine arguments are Strings. A swapped pair would compile, so the order must
    // follow the ScheduleResponse constructor.
    return new ScheduleResponse(id, name, cronExpr, timezone, prompt, status, runOnce, createdAt, updatedAt, buildUnknownFields());
  }
}
