/*
 * Assembles a FuncParamsX33f1b275bf06637c addressed by a message id, with an optional chat id,
 * reply id and molten context.
 */
package app.proto.codec;

import axon.proto.FuncParamsX33f1b275bf06637c;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class MessageIdRequestBuilder extends Message.Builder<FuncParamsX33f1b275bf06637c, MessageIdRequestBuilder> {
  public String messageId;

  public String chatId;

  public String replyId;

  public ByteString moltenCtx;

  @Override
  public final FuncParamsX33f1b275bf06637c build() {
    String messageId = this.messageId;
    // Only messageId is required, and an empty id passes. chatId and replyId pass through as null
    // when not set.
    if (messageId == null) {
      throw Internal.missingRequiredFields(messageId, "message_id");
    }
    return new FuncParamsX33f1b275bf06637c(this.messageId, this.chatId, this.replyId, this.moltenCtx, super.buildUnknownFields());
  }
}
