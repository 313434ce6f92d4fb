/*
 * Immutable protobuf message holding a full schedule entry: id, name, cron expression, timezone,
 * prompt, status, a run-once flag, and last-run, created and updated times. Every time value is
 * kept as a String, not a number, so any parsing happens outside this class. ScheduleItemAdapter
 * encodes it, and newBuilder gives a ScheduleItemBuilder carrying the same values plus the unknown
 * bytes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ScheduleItemBuilder;
import app.proto.codec.ScheduleItemAdapter;

import okio.ByteString;

/**
 * 调度完整信息
 */
public final class ScheduleItem extends Message<ScheduleItem, ScheduleItemBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ScheduleItem> ADAPTER = new ScheduleItemAdapter(FieldEncoding.LENGTH_DELIMITED, ScheduleItem.class);

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CRON_EXPR = "";

  public static final String DEFAULT_TIMEZONE = "";

  public static final String DEFAULT_PROMPT = "";

  public static final String DEFAULT_STATUS = "";

  public static final Boolean DEFAULT_RUN_ONCE = false;

  /**
   * Time strings default to the empty string rather than 0, unlike the Long registered_at
   * timestamp in ReferralInfo.
   */
  public static final String DEFAULT_LAST_RUN_AT = "";

  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  /**
   * 调度 ID
   */
  public final String id;

  /**
   * 调度名称
   */
  public final String name;

  /**
   * cron 表达式
   */
  public final String cron_expr;

  /**
   * 时区
   */
  public final String timezone;

  /**
   * 提示词
   */
  public final String prompt;

  /**
   * 状态
   */
  public final String status;

  /**
   * 是否仅执行一次
   */
  public final Boolean run_once;

  /**
   * 最后一次执行时间
   */
  public final String last_run_at;

  /**
   * 创建时间
   */
  public final String created_at;

  /**
   * 更新时间
   */
  public final String updated_at;

  public ScheduleItem(String id, String name, String cron_expr, String timezone, String prompt,
      String status, Boolean run_once, String last_run_at, String created_at, String updated_at) {
    // For schedules created in code, with no undecoded wire bytes to keep.
    this(id, name, cron_expr, timezone, prompt, status, run_once, last_run_at, created_at, updated_at, ByteString.EMPTY);
  }

  public ScheduleItem(String id, String name, String cron_expr, String timezone, String prompt,
      String status, Boolean run_once, String last_run_at, String created_at, String updated_at,
      ByteString unknownFields) {
    // Fields are stored exactly as passed, including null, with no check of the cron expression or
    // timezone.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.cron_expr = cron_expr;
    this.timezone = timezone;
    this.prompt = prompt;
    this.status = status;
    this.run_once = run_once;
    this.last_run_at = last_run_at;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public ScheduleItemBuilder newBuilder() {
    // Each snake_case field goes to its camelCase builder field, for example cron_expr to cronExpr
    // and last_run_at to lastRunAt.
    ScheduleItemBuilder builder = new ScheduleItemBuilder();
    builder.id = id;
    builder.name = name;
    builder.cronExpr = cron_expr;
    builder.timezone = timezone;
    builder.prompt = prompt;
    builder.status = status;
    builder.runOnce = run_once;
    builder.lastRunAt = last_run_at;
    builder.createdAt = created_at;
    builder.updatedAt = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Leaves out the prompt and every other field, showing only class name and hash code.
    return ScheduleItem.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
