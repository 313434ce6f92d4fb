/*
 * Builds GetGatewayChatResponse around one chat item. Nothing is checked, so build also succeeds
 * with a null chat.
 */
package app.proto.codec;

import axon.proto.GatewayChatItem;
import axon.proto.GetGatewayChatResponse;

import com.squareup.wire.Message;

public final class GetGatewayChatResponseBuilder extends Message.Builder<GetGatewayChatResponse, GetGatewayChatResponseBuilder> {
   public GatewayChatItem chat;

   @Override
   public final GetGatewayChatResponse build() {
      return new GetGatewayChatResponse(this.chat, this.buildUnknownFields());
   }
}
