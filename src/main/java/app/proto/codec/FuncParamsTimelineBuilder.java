/*
 * Builds a FuncParamsTimeline around a required AsrTimeline plus optional moltenCtx bytes. A null
 * timeline makes build throw naming timeline, and unknown fields gathered by the builder are
 * carried into the message.
 */
package app.proto.codec;

import axon.proto.AsrTimeline;
import axon.proto.FuncParamsTimeline;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsTimelineBuilder extends Message.Builder<FuncParamsTimeline, FuncParamsTimelineBuilder> {
  public AsrTimeline timeline;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsTimeline build() {
    if (timeline == null) {
      throw Internal.missingRequiredFields(timeline, "timeline");
    }
    return new FuncParamsTimeline(timeline, moltenCtx, buildUnknownFields());
  }
}
