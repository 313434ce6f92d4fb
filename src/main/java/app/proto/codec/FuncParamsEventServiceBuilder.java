/*
 * Builds an EventServiceParams around a required event service instance, with the moltenCtx bytes
 * left optional. Build throws naming event_service if it is null, and otherwise passes the
 * collected unknown fields through.
 */
package app.proto.codec;

import axon.proto.EventServiceParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsEventServiceBuilder extends Message.Builder<EventServiceParams, FuncParamsEventServiceBuilder> {
  public MoltenFfiInstanceMsg eventService;

  public ByteString moltenCtx;

  @Override
  public final EventServiceParams build() {
    if (eventService == null) {
      throw Internal.missingRequiredFields(eventService, "event_service");
    }
    return new EventServiceParams(eventService, moltenCtx, buildUnknownFields());
  }
}
