/*
 * Builds FuncResultX1836097cd2299a03 from ret, err and the molten context without any required
 * check. Any combination of null fields, including all of them, yields a message.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultX1836097cd2299a03;
import axon.proto.FuncReturnX08be647426692866;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultReturnBuilder2 extends Message.Builder<FuncResultX1836097cd2299a03, FuncResultReturnBuilder2> {
   public FuncErrorX1ff2c8cebe4681d8 err;
   public ByteString moltenCtx;
   public FuncReturnX08be647426692866 ret;

   @Override
   public final FuncResultX1836097cd2299a03 build() {
      return new FuncResultX1836097cd2299a03(this.ret, this.err, this.moltenCtx, this.buildUnknownFields());
   }
}
