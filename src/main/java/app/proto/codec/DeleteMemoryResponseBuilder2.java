/*
 * Builder for FuncParamsDeleteMemoryResponse. It collects the response message and optional
 * context bytes, and build refuses to produce a message while response is unset.
 */
package app.proto.codec;

import axon.proto.DeleteMemoryResponse;
import axon.proto.FuncParamsDeleteMemoryResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DeleteMemoryResponseBuilder2 extends Message.Builder<FuncParamsDeleteMemoryResponse, DeleteMemoryResponseBuilder2> {
  public ByteString context;

  public DeleteMemoryResponse response;

  @Override
  public FuncParamsDeleteMemoryResponse build() {
    // A null response makes build throw the exception from missingRequiredFields, naming
    // "response", instead of creating a message without it.
    DeleteMemoryResponse deleteMemoryResponse = this.response;
    if (deleteMemoryResponse == null) {
      throw Internal.missingRequiredFields(deleteMemoryResponse, "response");
    }
    return new FuncParamsDeleteMemoryResponse(this.response, this.context, buildUnknownFields());
  }
}
