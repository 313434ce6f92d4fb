/*
 * Holds one timed piece of meeting text as an immutable protobuf message: the speaker, a begin and
 * an end time, the text, and any unknown fields kept from decoding. ADAPTER does the wire encoding
 * and decoding. The constructors only store what they are given. newBuilder copies every field and
 * the unknown bytes into a MeetingSegmentBuilder, so an edited copy can be built from it.
 */
package axon.proto;

import app.proto.codec.MeetingSegmentAdapter;
import app.proto.codec.MeetingSegmentBuilder;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class MeetingSegment extends Message<MeetingSegment, MeetingSegmentBuilder> {
  /**
   * One codec, shared by all instances and handed to the superclass by every constructor; the
   * message is carried as a length-delimited field.
   */
  public static final ProtoAdapter<MeetingSegment> ADAPTER = new MeetingSegmentAdapter(FieldEncoding.LENGTH_DELIMITED, MeetingSegment.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SPEAKER = "";

  public static final Long DEFAULT_BEGIN_TIME = 0L;

  public static final Long DEFAULT_END_TIME = 0L;

  public static final String DEFAULT_TEXT = "";

  public final String speaker;

  public final Long begin_time;

  public final Long end_time;

  public final String text;

  /**
   * For values built in code: it adds no unknown fields, and nulls are stored as given rather than
   * replaced by the DEFAULT_ constants.
   */
  public MeetingSegment(String speaker, Long begin_time, Long end_time, String text) {
    this(speaker, begin_time, end_time, text, ByteString.EMPTY);
  }

  @Override
  public String toString() {
    return MeetingSegment.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public MeetingSegment(String speaker, Long begin_time, Long end_time, String text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.speaker = speaker;
    this.begin_time = begin_time;
    this.end_time = end_time;
    this.text = text;
  }

  @Override
  public MeetingSegmentBuilder newBuilder() {
    MeetingSegmentBuilder builder = new MeetingSegmentBuilder();
    builder.speaker = speaker;
    builder.beginTime = begin_time;
    builder.endTime = end_time;
    builder.text = text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
