/*
 * Builder for a return message where ret is required and the context bytes are optional. build
 * refuses to create the message without ret; otherwise it passes ret, context and the collected
 * unknown fields to the constructor.
 */
package app.proto.codec;

import axon.proto.DiscordOAuthCallbackResponse;
import axon.proto.FuncReturnX08be647426692866;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnBuilder2 extends Message.Builder<FuncReturnX08be647426692866, FuncReturnBuilder2> {

   public ByteString context;
   public DiscordOAuthCallbackResponse ret;


   @Override
   public final FuncReturnX08be647426692866 build() {
      // A null ret throws the exception produced by Internal.missingRequiredFields, which names
      // "ret" as the missing field. The context may stay null.
      if(this.ret == null) {
         throw Internal.missingRequiredFields(this.ret, new Object[]{"ret"});
      } else {
         FuncReturnX08be647426692866 result = new FuncReturnX08be647426692866(this.ret, this.context, this.buildUnknownFields());
         return result;
      }
   }
}
