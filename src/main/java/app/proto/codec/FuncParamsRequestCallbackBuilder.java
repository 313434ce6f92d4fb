/*
 * Collects a create-flash-note request, a callback and optional context bytes, then builds the
 * combined params message.
 */
package app.proto.codec;

import axon.proto.CreateFlashNoteRequest;
import axon.proto.RequestCallbackFuncParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsRequestCallbackBuilder extends
    Message.Builder<RequestCallbackFuncParams, FuncParamsRequestCallbackBuilder> {
  public CreateFlashNoteRequest request;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  public FuncParamsRequestCallbackBuilder() {
  }

  @Override
  public RequestCallbackFuncParams build() {
    // Both request and callback are required; the exception is given each value with its wire
    // field name, so it can report which ones are missing.
    if (request == null
        || callback == null) {
      throw Internal.missingRequiredFields(request, "request",
          callback, "callback");
    }
    return new RequestCallbackFuncParams(request,
        callback,
        moltenCtx,
        super.buildUnknownFields());
  }
}
