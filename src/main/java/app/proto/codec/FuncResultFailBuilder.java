/*
 * Builds FuncResultX8613f42f8b42b531 from an optional return value, an optional error and an
 * optional context. Nothing is checked, so build succeeds even when all three are null, and it
 * never rejects a builder with both ret and err set.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX8613f42f8b42b531;
import axon.proto.FuncReturnX21df7cabbeede206;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultFailBuilder extends Message.Builder<FuncResultX8613f42f8b42b531, FuncResultFailBuilder> {
   public FuncErrorXeced0ab617acf7e1 err;
   public ByteString moltenCtx;
   public FuncReturnX21df7cabbeede206 ret;

   @Override
   public final FuncResultX8613f42f8b42b531 build() {
      return new FuncResultX8613f42f8b42b531(this.ret, this.err, this.moltenCtx, this.buildUnknownFields());
   }
}
