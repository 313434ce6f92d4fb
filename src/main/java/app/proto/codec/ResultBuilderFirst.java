package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX047fb21309d4cd0e;
import axon.proto.FuncReturnX1b3e33dc33e30bb2;

import com.squareup.wire.Message;

import okio.ByteString;

public final class ResultBuilderFirst extends Message.Builder<FuncResultX047fb21309d4cd0e, ResultBuilderFirst> {
   public FuncReturnX1b3e33dc33e30bb2 returnValue;

   public FuncErrorXeced0ab617acf7e1 error;

   public ByteString moltenCtx;

   @Override
   public final FuncResultX047fb21309d4cd0e build() {
      // No field is required. returnValue and error are passed through as set, so both may be null
      // or both present.
      return new FuncResultX047fb21309d4cd0e(this.returnValue, this.error, this.moltenCtx, this.buildUnknownFields());
   }
}
