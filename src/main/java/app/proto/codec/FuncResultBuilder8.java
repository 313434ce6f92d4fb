/*
 * Builder for FuncResultWithRetErrF that holds a ListClawsFuncReturn result, an error and context
 * bytes; build passes all three, null or not, together with the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrF;
import axon.proto.ListClawsFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder8 extends Message.Builder<FuncResultWithRetErrF, FuncResultBuilder8> {
   public ByteString moltenCtx;
   public FuncErrorX0bf8b5c665c57f35 err;
   public ListClawsFuncReturn ret;

   @Override
   public FuncResultWithRetErrF build() {
      return new FuncResultWithRetErrF(
         this.ret, this.err, this.moltenCtx, this.buildUnknownFields()
      );
   }
}
