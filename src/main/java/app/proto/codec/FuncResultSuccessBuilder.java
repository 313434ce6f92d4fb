/*
 * Builds FuncResultX4823250bb3cdb839 around an optional ListConnectionsFuncReturn, an optional
 * error and an optional context. build performs no validation and passes the fields in the order
 * ret, err, context.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX4823250bb3cdb839;
import axon.proto.ListConnectionsFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultSuccessBuilder extends Message.Builder<FuncResultX4823250bb3cdb839, FuncResultSuccessBuilder> {
   public FuncErrorX0bf8b5c665c57f35 err;
   public ByteString moltenCtx;
   public ListConnectionsFuncReturn ret;

   @Override
   public final FuncResultX4823250bb3cdb839 build() {
      return new FuncResultX4823250bb3cdb839(this.ret, this.err, this.moltenCtx, this.buildUnknownFields());
   }
}
