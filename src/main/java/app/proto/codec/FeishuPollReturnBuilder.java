/*
 * Builds a Feishu poll function return from a required poll response, optional molten context
 * bytes and any unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncReturnFeishuPoll;
import axon.proto.PollFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FeishuPollReturnBuilder extends Message.Builder<FuncReturnFeishuPoll, FeishuPollReturnBuilder> {
  public ByteString moltenCtx;

  public PollFeishuAppResponse ret;

  @Override
  public final FuncReturnFeishuPoll build() {
    if (this.ret != null) {
      ByteString byteString1 = this.moltenCtx;
      FuncReturnFeishuPoll funcReturn = new FuncReturnFeishuPoll(this.ret, byteString1, buildUnknownFields());
      return funcReturn;
    } 
    // If ret is still null, build throws an exception naming the missing ret field instead of
    // creating the message.
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
