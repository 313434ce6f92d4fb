/*
 * Builds ListGatewayChatsResponse from the chats list, which starts empty and is filled in place.
 * build checks no field, so a builder with no chats still produces a message.
 */
package app.proto.codec;

import axon.proto.ListGatewayChatsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ListGatewayChatsResponseBuilder extends Message.Builder<ListGatewayChatsResponse, ListGatewayChatsResponseBuilder> {
    public List chats = Internal.newMutableList();

    @Override
    public final ListGatewayChatsResponse build() {
        return new ListGatewayChatsResponse(this.chats, super.buildUnknownFields());
    }
}
