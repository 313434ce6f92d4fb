/*
 * Immutable Wire message describing a scheduled task by id, name, cron_expr, timezone, prompt,
 * status and a run_once flag, plus an opaque _molten_ctx byte string. The eight-argument
 * constructor delegates, with empty unknown fields, to the nine-argument one, which registers the
 * static ADAPTER with the Message base. newBuilder returns a FuncParamsPaletteBuilder whose field
 * names differ from this message's. Adding or reordering a field therefore means updating both
 * constructors and the builder copy in newBuilder.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.FuncParamsPaletteBuilder;
import app.proto.codec.ScheduledTaskParamsAdapter;

import okio.ByteString;

public final class ScheduledTaskParams extends Message<ScheduledTaskParams, FuncParamsPaletteBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<ScheduledTaskParams> ADAPTER = new ScheduledTaskParamsAdapter(FieldEncoding.LENGTH_DELIMITED, ScheduledTaskParams.class);

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_CRON_EXPR = "";

  public static final String DEFAULT_TIMEZONE = "";

  public static final String DEFAULT_PROMPT = "";

  public static final String DEFAULT_STATUS = "";

  /**
   * Boxed Boolean so run_once can be null. The constructors store null as given rather than this
   * false default.
   */
  public static final Boolean DEFAULT_RUN_ONCE = false;

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String id;

  public final String name;

  public final String cron_expr;

  public final String timezone;

  public final String prompt;

  public final String status;

  public final Boolean run_once;

  public final ByteString _molten_ctx;

  /**
   * Six of the arguments are positional strings, so swapping two of them, such as cronExpr and
   * timezone, still compiles and silently stores each in the other's field.
   */
  public ScheduledTaskParams(String id, String name, String cronExpr, String timezone, String prompt,
      String status, Boolean runOnce, ByteString moltenCtx) {
    this(id, name, cronExpr, timezone, prompt, status, runOnce, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return ScheduledTaskParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public ScheduledTaskParams(String id, String name, String cron_expr, String timezone, String prompt,
      String status, Boolean run_once, ByteString moltenCtx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.cron_expr = cron_expr;
    this.timezone = timezone;
    this.prompt = prompt;
    this.status = status;
    this.run_once = run_once;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsPaletteBuilder newBuilder() {
    FuncParamsPaletteBuilder builder = new FuncParamsPaletteBuilder();
    builder.id = id;
    builder.name = name;
    builder.description = cron_expr;
    builder.url = timezone;
    builder.coverUrl = prompt;
    builder.iconUrl = status;
    builder.enabled = run_once;
    builder.moltenCtx = _molten_ctx;
    // Unknown fields are copied too, so rebuilding keeps them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
