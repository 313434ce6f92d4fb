package app.proto.codec;

import axon.proto.EventTypeParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for EventTypeParams. event_type is required; moltenCtx may stay null.
 */
public final class EventTypeBuilder extends Message.Builder<EventTypeParams, EventTypeBuilder> {
  public ByteString moltenCtx;

  public String event_type;

  @Override
  public EventTypeParams build() {
    if (this.event_type != null) {
      return new EventTypeParams(this.event_type, this.moltenCtx, super.buildUnknownFields());
    }
    // This throws, naming event_type, when it was never set.
    throw Internal.missingRequiredFields(this.event_type, "event_type");
  }
}
