/*
 * Collects an edit request, a callback instance and optional context bytes, and build() turns them
 * into the edit parameter message once both request and callback are present.
 */
package app.proto.codec;

import axon.proto.EditFlashNoteRequest;
import axon.proto.FuncParamsEditFlashNote;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class RequestCallbackParamsBuilder extends Message.Builder<FuncParamsEditFlashNote, RequestCallbackParamsBuilder> {
  public EditFlashNoteRequest request;

  public MoltenFfiInstanceMsg callback;

  public ByteString moltenCtx;

  @Override
  public FuncParamsEditFlashNote build() {
    EditFlashNoteRequest request = this.request;
    // Either required field being null throws one exception that names each missing field;
    // moltenCtx may be null.
    if (request == null || callback == null) {
      throw Internal.missingRequiredFields(request, "request",
          callback, "callback");
    }
    return new FuncParamsEditFlashNote(request, callback, moltenCtx, buildUnknownFields());
  }
}
