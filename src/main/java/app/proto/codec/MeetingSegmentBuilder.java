/*
 * Holds a speaker, begin and end times as boxed Longs, and text. build forwards them to
 * MeetingSegment without comparing the two times or checking for null.
 */
package app.proto.codec;

import axon.proto.MeetingSegment;

import com.squareup.wire.Message;

/**
 * Builder for {@link MeetingSegment}.
 */
public final class MeetingSegmentBuilder extends Message.Builder<MeetingSegment, MeetingSegmentBuilder> {
  public String speaker;

  public Long beginTime;

  public Long endTime;

  public String text;

  @Override
  public MeetingSegment build() {
    return new MeetingSegment(speaker, beginTime, endTime, text, buildUnknownFields());
  }
}
