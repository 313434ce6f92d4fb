/*
 * Builds SendGatewayMessageResponse from a user message, a bot message and a list of messages.
 * None of them is checked, so either message may be null, and the list starts empty.
 */
package app.proto.codec;

import axon.proto.GatewayMessage;
import axon.proto.SendGatewayMessageResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SendGatewayMessageResponseBuilder extends Message.Builder<SendGatewayMessageResponse, SendGatewayMessageResponseBuilder> {
    public List messages = Internal.newMutableList();
    public GatewayMessage user_message;
    public GatewayMessage bot_message;

    @Override
    public final SendGatewayMessageResponse build() {
        // The constructor takes user_message, then bot_message, then messages.
        return new SendGatewayMessageResponse(this.user_message, this.bot_message, this.messages, super.buildUnknownFields());
    }
}
