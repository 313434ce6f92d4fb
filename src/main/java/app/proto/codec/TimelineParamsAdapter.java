/*
 * Converts FuncParamsTimeline to and from protobuf bytes with a required AsrTimeline at tag 1 and
 * optional context bytes at tag 255. decode gathers both into a FuncParamsTimelineBuilder and
 * constructs the message itself once the input ends, failing if no timeline arrived. encode writes
 * the timeline, then the context only when present, then the retained unknown fields, and
 * encodedSize sums those same parts.
 */
package app.proto.codec;

import axon.proto.AsrTimeline;
import axon.proto.FuncParamsTimeline;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class TimelineParamsAdapter extends ProtoAdapter<FuncParamsTimeline> {
  public TimelineParamsAdapter(FieldEncoding fieldEncoding, Class cls) {
    super(fieldEncoding, cls);
  }

  @Override
  public final FuncParamsTimeline decode(ProtoReader protoReader) throws IOException {
    FuncParamsTimelineBuilder builder = new FuncParamsTimelineBuilder();
    long beginMessage = protoReader.beginMessage();
    while (true) {
      int nextTag = protoReader.nextTag();
      if (nextTag != -1) {
        if (nextTag == 1) {
          // The nested timeline is decoded by its own adapter, which reads its whole
          // length-delimited span; a second tag 1 replaces the first.
          builder.timeline = AsrTimeline.ADAPTER.decode(protoReader);
        } else if (nextTag != 255) {
          FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
          builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
        } else {
          builder.moltenCtx = ProtoAdapter.BYTES.decode(protoReader);
        }
      } else {
        protoReader.endMessage(beginMessage);
        AsrTimeline asrTimeline = builder.timeline;
        if (asrTimeline != null) {
          return new FuncParamsTimeline(builder.timeline, builder.moltenCtx, builder.buildUnknownFields());
        }
        // Reached when tag 1 never appeared, for example an input holding only tag 255, so no
        // message is built without its timeline.
        throw Internal.missingRequiredFields(asrTimeline, "timeline");
      }
    }
  }

  @Override
  public final void encode(ProtoWriter protoWriter, FuncParamsTimeline funcParams2) throws IOException {
    AsrTimeline.ADAPTER.encodeWithTag(protoWriter, 1, funcParams2.timeline);
    ByteString byteString = funcParams2._molten_ctx;
    if (byteString != null) {
      ProtoAdapter.BYTES.encodeWithTag(protoWriter, 255, byteString);
    }
    protoWriter.writeBytes(funcParams2.unknownFields());
  }

  @Override
  public final int encodedSize(FuncParamsTimeline funcParams2) {
    int encodedSizeWithTag = AsrTimeline.ADAPTER.encodedSizeWithTag(1, funcParams2.timeline);
    ByteString byteString = funcParams2._molten_ctx;
    // Context bytes are counted only when non-null, matching encode. The tag 255 key takes two
    // bytes, so a 5-byte context adds 2 + 1 + 5 = 8 bytes.
    return funcParams2.unknownFields().size() + encodedSizeWithTag + (byteString != null ? ProtoAdapter.BYTES.encodedSizeWithTag(255, byteString) : 0);
  }

  @Override
  public FuncParamsTimeline redact(FuncParamsTimeline value) {
    FuncParamsTimelineBuilder builder = value.newBuilder();
    // Only unknown fields are removed; the timeline and context bytes are kept.
    builder.clearUnknownFields();
    return builder.build();
  }
}
