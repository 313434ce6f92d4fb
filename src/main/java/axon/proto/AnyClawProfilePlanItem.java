/*
 * Immutable Wire message for an item with a schedule, plus unrecognised bytes. It holds id, name,
 * type, icon and desc strings, a schedule string and its time-zone string, an active flag and four
 * Long timestamps. It also holds the outcome of the latest run: a status, a duration in ms, a
 * consecutive error count and the last error text. Values are stored exactly as passed; ADAPTER
 * performs wire encoding, and newBuilder copies all sixteen fields into a camelCase builder for
 * changes.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AnyClawProfilePlanItemAdapter;
import app.proto.codec.AnyClawProfilePlanItemBuilder;

import okio.ByteString;

public final class AnyClawProfilePlanItem extends Message<AnyClawProfilePlanItem, AnyClawProfilePlanItemBuilder> {
    public static final ProtoAdapter<AnyClawProfilePlanItem> ADAPTER = new AnyClawProfilePlanItemAdapter(FieldEncoding.LENGTH_DELIMITED, AnyClawProfilePlanItem.class);
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PLAN_TYPE = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_SCHEDULE = "";
    /**
     * The schedule and its time zone are plain strings held in separate fields; this class neither
     * parses nor validates them.
     */
    public static final String DEFAULT_SCHEDULE_TZ = "";
    public static final Boolean DEFAULT_IS_ACTIVE = false;
    public static final Long DEFAULT_CREATED_AT = 0L;
    public static final Long DEFAULT_UPDATED_AT = 0L;
    public static final Long DEFAULT_LAST_RUN_AT = 0L;
    /**
     * Timestamp defaults are 0L. The constructors do not substitute defaults, so an unset
     * timestamp stays null unless a caller passes 0.
     */
    public static final Long DEFAULT_NEXT_RUN_AT = 0L;
    public static final String DEFAULT_LAST_RUN_STATUS = "";
    public static final Long DEFAULT_LAST_DURATION_MS = 0L;
    /**
     * consecutive_errors is an Integer, so it can hold at most 2147483647; last_duration_ms is a
     * Long.
     */
    public static final Integer DEFAULT_CONSECUTIVE_ERRORS = 0;
    public static final String DEFAULT_LAST_ERROR = "";

    public final String id;
    public final String name;
    public final String plan_type;
    public final String icon;
    public final String desc;
    public final String schedule;
    public final String schedule_tz;
    public final Boolean is_active;
    public final Long created_at;
    public final Long updated_at;
    public final Long last_run_at;
    public final Long next_run_at;
    public final String last_run_status;
    public final Long last_duration_ms;
    public final Integer consecutive_errors;
    public final String last_error;

    public AnyClawProfilePlanItem(String id, String name, String plan_type, String icon, String desc, String schedule, String schedule_tz, Boolean is_active, Long created_at, Long updated_at, Long last_run_at, Long next_run_at, String last_run_status, Long last_duration_ms, Integer consecutive_errors, String last_error) {
        // Passes sixteen values followed by ByteString.EMPTY. Many neighbouring parameters share
        // type String or Long, so a swapped argument compiles without error and only shows up as
        // wrong data.
        this(id, name, plan_type, icon, desc, schedule, schedule_tz, is_active, created_at, updated_at, last_run_at, next_run_at, last_run_status, last_duration_ms, consecutive_errors, last_error, ByteString.EMPTY);
    }

    @Override
    public String toString() {
        // Prints only the class name and hex hash code, not schedule or error details.
        return AnyClawProfilePlanItem.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    public AnyClawProfilePlanItem(String id, String name, String plan_type, String icon, String desc, String schedule, String schedule_tz, Boolean is_active, Long created_at, Long updated_at, Long last_run_at, Long next_run_at, String last_run_status, Long last_duration_ms, Integer consecutive_errors, String last_error, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.plan_type = plan_type;
        this.icon = icon;
        this.desc = desc;
        this.schedule = schedule;
        this.schedule_tz = schedule_tz;
        this.is_active = is_active;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.last_run_at = last_run_at;
        this.next_run_at = next_run_at;
        this.last_run_status = last_run_status;
        this.last_duration_ms = last_duration_ms;
        this.consecutive_errors = consecutive_errors;
        this.last_error = last_error;
    }

    @Override
    public AnyClawProfilePlanItemBuilder newBuilder() {
        AnyClawProfilePlanItemBuilder builder = new AnyClawProfilePlanItemBuilder();
        builder.id = id;
        builder.name = name;
        // Snake-case message fields map one-to-one onto camelCase builder fields, for example
        // plan_type to planType and last_duration_ms to lastDurationMs.
        builder.planType = plan_type;
        builder.icon = icon;
        builder.desc = desc;
        builder.schedule = schedule;
        builder.scheduleTz = schedule_tz;
        builder.isActive = is_active;
        builder.createdAt = created_at;
        builder.updatedAt = updated_at;
        builder.lastRunAt = last_run_at;
        builder.nextRunAt = next_run_at;
        builder.lastRunStatus = last_run_status;
        builder.lastDurationMs = last_duration_ms;
        builder.consecutiveErrors = consecutive_errors;
        builder.lastError = last_error;
        // Unknown bytes are copied last, so a message rebuilt from the builder can re-encode
        // fields the adapter did not map.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }
}
