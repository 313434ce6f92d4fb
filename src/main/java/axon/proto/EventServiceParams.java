/*
 * Immutable Wire message holding an event_service instance reference and an opaque _molten_ctx
 * byte string. It is encoded and decoded through the static ADAPTER, which each constructor hands
 * to the Message base. newBuilder reverses construction: it copies both fields and the unknown
 * fields into a FuncParamsEventServiceBuilder, whose fields use camel-case names.
 */
package axon.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import app.proto.codec.EventServiceParamsAdapter;
import app.proto.codec.FuncParamsEventServiceBuilder;

import okio.ByteString;

public final class EventServiceParams extends Message<EventServiceParams, FuncParamsEventServiceBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<EventServiceParams> ADAPTER = new EventServiceParamsAdapter(FieldEncoding.LENGTH_DELIMITED, EventServiceParams.class);

  /**
   * Default for _molten_ctx. Neither constructor substitutes it, so a null argument stays null in
   * the field.
   */
  public static final ByteString DEFAULT__MOLTEN_CTX = ByteString.EMPTY;

  public final MoltenFfiInstanceMsg event_service;

  public final ByteString _molten_ctx;

  public EventServiceParams(MoltenFfiInstanceMsg eventService, ByteString moltenCtx) {
    // A message built in code carries no unknown fields.
    this(eventService, moltenCtx, ByteString.EMPTY);
  }

  // Identity only; field values are not printed.
  @Override
  public String toString() {
    return EventServiceParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public EventServiceParams(MoltenFfiInstanceMsg event_service, ByteString moltenCtx,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event_service = event_service;
    this._molten_ctx = moltenCtx;
  }

  @Override
  public FuncParamsEventServiceBuilder newBuilder() {
    FuncParamsEventServiceBuilder builder = new FuncParamsEventServiceBuilder();
    builder.eventService = event_service;
    builder.moltenCtx = _molten_ctx;
    builder.addUnknownFields(unknownFields());
    return builder;
  }
}
