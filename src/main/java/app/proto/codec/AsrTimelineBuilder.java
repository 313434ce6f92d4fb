/*
 * Gathers a timeline's handle id, segments, text and session type, and builds the message through
 * Wire, throwing if any of the three single-valued fields is null.
 */
package app.proto.codec;

import axon.proto.AsrSessionType;
import axon.proto.AsrTimeline;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class AsrTimelineBuilder extends Message.Builder<AsrTimeline, AsrTimelineBuilder> {
  public String handleId;

  public List segments;

  public String text;

  public AsrSessionType sessionType;

  public AsrTimelineBuilder() {
    // Empty mutable list, so a timeline with no segments still builds.
    segments = Internal.newMutableList();
  }

  @Override
  public AsrTimeline build() {
    if (handleId == null || text == null || sessionType == null) {
      throw Internal.missingRequiredFields(handleId, "handle_id", text, "text", sessionType, "session_type");
    }
    return new AsrTimeline(handleId, segments, text, sessionType, super.buildUnknownFields());
  }
}
