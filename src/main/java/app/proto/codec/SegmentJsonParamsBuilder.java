/*
 * Builds FuncParamsSegmentJson from a required segment JSON string and optional context bytes.
 */
package app.proto.codec;

import axon.proto.FuncParamsSegmentJson;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class SegmentJsonParamsBuilder extends Message.Builder<FuncParamsSegmentJson, SegmentJsonParamsBuilder> {
  public String segmentJson;
  public ByteString moltenCtx = null;

  @Override
  public final FuncParamsSegmentJson build() {
    String segmentJson = this.segmentJson;
    // Only null fails. The string is not parsed or checked here, so an empty string still builds.
    if (segmentJson != null) {
      return new FuncParamsSegmentJson(this.segmentJson, this.moltenCtx, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(segmentJson, "segment_json");
  }
}
