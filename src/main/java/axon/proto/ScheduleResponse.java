/*
 * Immutable protobuf message describing a schedule, with the same fields as ScheduleItem except
 * the last-run time. Times stay as strings, and no field is checked on construction.
 * ScheduleResponseAdapter encodes it; newBuilder hands out a ScheduleResponseBuilder preloaded
 * with these values and the unknown bytes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.ScheduleResponseBuilder;
import app.proto.codec.ScheduleResponseAdapter;

import okio.ByteString;

public final class ScheduleResponse extends Message<ScheduleResponse, ScheduleResponseBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ScheduleResponse> ADAPTER = new ScheduleResponseAdapter(FieldEncoding.LENGTH_DELIMITED, ScheduleResponse.class);

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CRON_EXPR = "";

  public static final String DEFAULT_TIMEZONE = "";

  public static final String DEFAULT_PROMPT = "";

  public static final String DEFAULT_STATUS = "";

  public static final Boolean DEFAULT_RUN_ONCE = false;

  /**
   * There is no last-run default; this message keeps only the created and updated times.
   */
  public static final String DEFAULT_CREATED_AT = "";

  public static final String DEFAULT_UPDATED_AT = "";

  /**
   * 调度 ID
   */
  public final String id;

  /**
   * 调度 name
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
   * 是否只执行一次
   */
  public final Boolean run_once;

  /**
   * 创建时间
   */
  public final String created_at;

  /**
   * 更新时间
   */
  public final String updated_at;

  public ScheduleResponse(String id, String name, String cron_expr, String timezone, String prompt,
      String status, Boolean run_once, String created_at, String updated_at) {
    // Values built in code start with no undecoded bytes, so encoding them writes the nine known
    // fields alone.
    this(id, name, cron_expr, timezone, prompt, status, run_once, created_at, updated_at, ByteString.EMPTY);
  }

  public ScheduleResponse(String id, String name, String cron_expr, String timezone,
      String prompt, String status, Boolean run_once, String created_at, String updated_at,
      ByteString unknownFields) {
    // Message keeps the unknown bytes found during decoding; newBuilder later copies them, so
    // encoding again keeps them.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.cron_expr = cron_expr;
    this.timezone = timezone;
    this.prompt = prompt;
    this.status = status;
    this.run_once = run_once;
    this.created_at = created_at;
    this.updated_at = updated_at;
  }

  @Override
  public ScheduleResponseBuilder newBuilder() {
    // Field-by-field copy into camelCase builder fields such as cronExpr, runOnce, createdAt and
    // updatedAt; the builder holds the same String references.
    ScheduleResponseBuilder builder = new ScheduleResponseBuilder();
    builder.id = id;
    builder.name = name;
    builder.cronExpr = cron_expr;
    builder.timezone = timezone;
    builder.prompt = prompt;
    builder.status = status;
    builder.runOnce = run_once;
    builder.createdAt = created_at;
    builder.updatedAt = updated_at;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only class name and hash code, none of the fields.
    return ScheduleResponse.class.getName() +
      "@" + 
      Integer.toHexString(hashCode());
  }
}
