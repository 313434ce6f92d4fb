/*
 * Pairs an event type string with an opaque context byte string in an immutable protobuf message
 * that its static adapter serializes. newBuilder moves both fields, along with any unknown fields,
 * into a mutable builder for edited copies.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.EventAdapter;
import app.proto.codec.EventTypeBuilder;

import okio.ByteString;

public final class EventFuncParams extends Message<EventFuncParams, EventTypeBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<EventFuncParams> ADAPTER = new EventAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      EventFuncParams.class
  );

  public static final String DEFAULT_EVENT_TYPE = "";

  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final String event_type;

  public final ByteString _molten_ctx;

  public EventFuncParams(String event_type, ByteString _molten_ctx) {
    this(event_type, _molten_ctx, ByteString.EMPTY);
  }

  /**
   * Unknown fields go to the superclass so they survive a decode and re-encode round trip, and the
   * two fields are stored unchecked.
   */
  public EventFuncParams(String event_type, ByteString _molten_ctx, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event_type = event_type;
    this._molten_ctx = _molten_ctx;
  }

  @Override
  public EventTypeBuilder newBuilder() {
    EventTypeBuilder builder = new EventTypeBuilder();
    builder.event_type = event_type;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints identity-style text built from hashCode(), not the event type or the context.
    return EventFuncParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }
}
