/*
 * Collects the fields of an EventFuncParams and builds it only when event_type is set. An empty
 * string passes, because the check is for null alone. Otherwise build throws an exception that
 * names event_type.
 */
package app.proto.codec;

import axon.proto.EventFuncParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for EventFuncParams. event_type is required; moltenCtx may stay null.
 */
public final class EventTypeBuilder extends Message.Builder<EventFuncParams, EventTypeBuilder> {
  public ByteString moltenCtx;

  public String event_type;

  @Override
  public EventFuncParams build() {
    // A null event_type is the only case that blocks building. moltenCtx may stay null.
    if (this.event_type != null) {
      return new EventFuncParams(this.event_type, this.moltenCtx, super.buildUnknownFields());
    }
    throw Internal.missingRequiredFields(this.event_type, "event_type");
  }
}
