/*
 * Gathers the values of one transcription segment and builds an AsrSegment once all nine fields
 * are set, carrying along any unknown fields collected on this builder via buildUnknownFields.
 */
package app.proto.codec;

import axon.proto.AsrSegment;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/** Builder for a transcription segment */
public final class AsrSegmentBuilder extends Message.Builder<AsrSegment, AsrSegmentBuilder> {
  public String sourceId;

  public Long startTimeMs;

  public Integer index;

  public Long timestamp;

  public Integer batchId;

  public Boolean isFinal;

  public String speaker;

  public String text;

  public Long endTimeMs;

  @Override
  public final AsrSegment build() {
    String str1 = speaker;
    String str2 = text;
    String str3 = sourceId;
    Integer integer1 = batchId;
    Integer integer2 = index;
    Long long1 = startTimeMs;
    Long long2 = endTimeMs;
    Long long3 = timestamp;
    Boolean isFinal = this.isFinal;
    // Every one of the nine values must be non-null, including isFinal and the three time values,
    // so a segment that has text but no timestamp still fails.
    if (str1 != null && str2 != null && str3 != null && integer1 != null && integer2 != null && long1 != null && long2 != null && long3 != null && 
        isFinal != null) {
      AsrSegment segment = new AsrSegment(this.speaker, str2, str3, integer1, integer2, long1, long2, long3, isFinal, buildUnknownFields());
      return segment;
    }
    // The exception lists only the names whose paired value is null, using wire names such as
    // "start_time_ms".
    throw Internal.missingRequiredFields(str1, "speaker", str2, "text", str3, "source_id", integer1, "batch_id", integer2, "index", long1, "start_time_ms", long2, "end_time_ms", long3, "timestamp", isFinal, "is_final");
  }
}
