/*
 * Immutable Wire message for one piece of ASR output: speaker, text, source id, batch id and
 * index, start and end times in milliseconds, a timestamp and an is_final flag. AsrTimeline holds
 * an ordered list of these. ADAPTER does the encoding, and newBuilder hands all fields plus
 * unknown fields to an AsrSegmentBuilder. Any field may be null, since the constructors store what
 * they are given.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.AsrSegmentAdapter;
import app.proto.codec.AsrSegmentBuilder;

import okio.ByteString;

public final class AsrSegment extends Message<AsrSegment, AsrSegmentBuilder> {
  public static final ProtoAdapter<AsrSegment> ADAPTER = new AsrSegmentAdapter(FieldEncoding.LENGTH_DELIMITED, AsrSegment.class);

  private static final long serialVersionUID = 0L;

  /**
   * Strings default to empty and numbers to zero, while DEFAULT_IS_FINAL is false.
   */
  public static final String DEFAULT_SPEAKER = "";

  public static final String DEFAULT_TEXT = "";

  public static final String DEFAULT_SOURCE_ID = "";

  public static final Integer DEFAULT_BATCH_ID = 0;

  public static final Integer DEFAULT_INDEX = 0;

  public static final Long DEFAULT_START_TIME_MS = 0L;

  public static final Long DEFAULT_END_TIME_MS = 0L;

  public static final Long DEFAULT_TIMESTAMP = 0L;

  public static final Boolean DEFAULT_IS_FINAL = false;

  public final String speaker;

  public final String text;

  public final String source_id;

  public final Integer batch_id;

  public final Integer index;

  public final Long start_time_ms;

  public final Long end_time_ms;

  public final Long timestamp;

  public final Boolean is_final;

  public AsrSegment(String speaker, String text, String source_id, Integer batch_id, Integer index, Long start_time_ms, Long end_time_ms, Long timestamp, Boolean is_final) {
    // Convenience form for a message with no unknown fields: it passes ByteString.EMPTY.
    this(speaker, text, source_id, batch_id, index, start_time_ms, end_time_ms, timestamp, is_final, ByteString.EMPTY);
  }

  public AsrSegment(String speaker, String text, String source_id, Integer batch_id, Integer index, Long start_time_ms, Long end_time_ms, Long timestamp, Boolean is_final, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.speaker = speaker;
    this.text = text;
    this.source_id = source_id;
    this.batch_id = batch_id;
    this.index = index;
    this.start_time_ms = start_time_ms;
    this.end_time_ms = end_time_ms;
    this.timestamp = timestamp;
    this.is_final = is_final;
  }

  @Override
  public AsrSegmentBuilder newBuilder() {
    // Fields map from snake_case to camelCase, e.g. source_id to sourceId and is_final to isFinal,
    // and the unknown fields are carried over.
    AsrSegmentBuilder builder = new AsrSegmentBuilder();
    builder.speaker = speaker;
    builder.text = text;
    builder.sourceId = source_id;
    builder.batchId = batch_id;
    builder.index = index;
    builder.startTimeMs = start_time_ms;
    builder.endTimeMs = end_time_ms;
    builder.timestamp = timestamp;
    builder.isFinal = is_final;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, so logging a segment never prints its transcript
    // text.
    return AsrSegment.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
