/*
 * Holds a ListGatewayChatsFuncReturn return value, an error and context bytes for a
 * FuncResultX74954b0474a9bb3f message.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX74954b0474a9bb3f;
import axon.proto.ListGatewayChatsFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderThird extends Message.Builder<FuncResultX74954b0474a9bb3f, ResultBuilderThird> {
   public ListGatewayChatsFuncReturn returnValue;

   public FuncErrorX0bf8b5c665c57f35 error;

   public ByteString moltenCtx;

   @Override
   public final FuncResultX74954b0474a9bb3f build() {
      // No field is required. Both, either or neither of returnValue and error may be set, and the
      // message is built as given.
      return new FuncResultX74954b0474a9bb3f(this.returnValue, this.error, this.moltenCtx, this.buildUnknownFields());
   }
}
