/*
 * Builder whose build passes ret, err, moltenCtx and the accumulated unknown fields to the
 * FuncResultXf75c44142dce5d1d constructor, with no presence checks.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXf75c44142dce5d1d;
import axon.proto.AccessRulesFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder6 extends Message.Builder<FuncResultXf75c44142dce5d1d, FuncResultBuilder6> {
   public AccessRulesFuncReturn ret;
   public FuncErrorX0bf8b5c665c57f35 err;
   public ByteString moltenCtx;

   @Override
   public FuncResultXf75c44142dce5d1d build() {
      return new FuncResultXf75c44142dce5d1d(this.ret, this.err, this.moltenCtx, this.buildUnknownFields());
   }
}
