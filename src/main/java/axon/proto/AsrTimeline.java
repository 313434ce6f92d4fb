/*
 * Immutable Wire message tying a handle id to an ordered list of AsrSegment entries, a text string
 * and an AsrSessionType. The segment list is frozen at construction and copied back into a mutable
 * list when newBuilder is called, so edits made through the builder never reach the message.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import app.proto.codec.AsrTimelineAdapter;
import app.proto.codec.AsrTimelineBuilder;

import java.util.List;

import okio.ByteString;

public final class AsrTimeline extends Message<AsrTimeline, AsrTimelineBuilder> {
  public static final ProtoAdapter<AsrTimeline> ADAPTER = new AsrTimelineAdapter(FieldEncoding.LENGTH_DELIMITED, AsrTimeline.class);

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_HANDLE_ID = "";

  public static final String DEFAULT_TEXT = "";

  /**
   * RECORDING is the default because it is the enum's 0 value.
   */
  public static final AsrSessionType DEFAULT_SESSION_TYPE = AsrSessionType.VAR_ASR_SESSION_TYPE_RECORDING;

  public final String handle_id;

  public final List<AsrSegment> segments;

  public final String text;

  public final AsrSessionType session_type;

  public AsrTimeline(String handle_id, List<AsrSegment> segments, String text, AsrSessionType session_type) {
    this(handle_id, segments, text, session_type, ByteString.EMPTY);
  }

  public AsrTimeline(String handle_id, List<AsrSegment> segments, String text, AsrSessionType session_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.handle_id = handle_id;
    // immutableCopyOf stores an unmodifiable copy, so changing the caller's list afterwards does
    // not alter this message; the name string labels the field in any error it raises.
    this.segments = Internal.immutableCopyOf("segments", segments);
    this.text = text;
    this.session_type = session_type;
  }

  @Override
  public AsrTimelineBuilder newBuilder() {
    AsrTimelineBuilder builder = new AsrTimelineBuilder();
    builder.handleId = handle_id;
    // copyOf gives the builder its own mutable list, e.g. adding a segment to builder.segments
    // leaves this.segments unchanged.
    builder.segments = Internal.copyOf("segments", segments);
    builder.text = text;
    builder.sessionType = session_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return AsrTimeline.class.getName() + "@" + Integer.toHexString(hashCode());
  }
}
