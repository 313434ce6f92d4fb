package app.proto.codec;

import axon.proto.FuncParamsX45cd874a8562161d;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Only the event service instance is required. moltenCtx may stay null.
 */
public final class FuncParamsEventServiceBuilder extends Message.Builder {
  public MoltenFfiInstanceMsg eventService;

  public ByteString moltenCtx;

  @Override
  public final Message build() {
    if (eventService == null) {
      throw Internal.missingRequiredFields(eventService, "event_service");
    }
    return new FuncParamsX45cd874a8562161d(eventService, moltenCtx, buildUnknownFields());
  }
}
