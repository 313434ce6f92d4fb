/*
 * Collects a required chat token string and optional context bytes; build() throws an exception
 * naming chat_token while the token is null, and otherwise creates the message with any unknown
 * fields added so far.
 */
package app.proto.codec;

import axon.proto.FuncParamsXfbfdcafff006726b;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ChatTokenParamsBuilder extends Message.Builder<FuncParamsXfbfdcafff006726b, ChatTokenParamsBuilder> {
  public String chatToken;

  public ByteString context;

  public ChatTokenParamsBuilder() {
  }

  @Override
  public FuncParamsXfbfdcafff006726b build() {
    if (chatToken == null) {
      throw Internal.missingRequiredFields(chatToken, "chat_token");
    }
    return new FuncParamsXfbfdcafff006726b(chatToken, context, buildUnknownFields());
  }
}
