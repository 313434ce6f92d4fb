/*
 * Collects a success flag and a message text and builds a DeleteMemoryResponse from them. Either
 * may be left null, because build() checks neither.
 */
package app.proto.codec;

import axon.proto.DeleteMemoryResponse;

import com.squareup.wire.Message;

/**
 * Builder for {@link DeleteMemoryResponse}.
 */
public final class DeleteMemoryResponseBuilder extends Message.Builder<DeleteMemoryResponse, DeleteMemoryResponseBuilder> {
  public Boolean success;

  public String message;

  @Override
  public DeleteMemoryResponse build() {
    return new DeleteMemoryResponse(success, message, buildUnknownFields());
  }
}
