/*
 * Collects the fields of a FuncParamsXa705cff6b0203ed2 message and builds it only once delegate is
 * set, leaving moltenCtx optional.
 */
package app.proto.codec;

import axon.proto.FuncParamsXa705cff6b0203ed2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DelegateParamsBuilder extends Message.Builder<FuncParamsXa705cff6b0203ed2, DelegateParamsBuilder> {
   public MoltenFfiInstanceMsg delegate;

   public ByteString moltenCtx;

   @Override
   public final FuncParamsXa705cff6b0203ed2 build() {
      MoltenFfiInstanceMsg delegate = this.delegate;
      // A null delegate throws the IllegalStateException that Internal.missingRequiredFields
      // creates, naming "delegate". A null moltenCtx is passed through without a check.
      if (delegate != null) {
         return new FuncParamsXa705cff6b0203ed2(this.delegate, this.moltenCtx, this.buildUnknownFields());
      } else {
         throw Internal.missingRequiredFields(new Object[]{this.delegate, "delegate"});
      }
   }
}
