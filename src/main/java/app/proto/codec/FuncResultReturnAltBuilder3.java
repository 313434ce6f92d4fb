/*
 * Builds a result message holding an optional MessageFeedbackFuncReturn result, an optional error
 * and optional context bytes. build performs no checks, so all three may be null, or both ret and
 * err may be set.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX9426f923eb0693f5;
import axon.proto.MessageFeedbackFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final
class FuncResultReturnAltBuilder3 extends Message.Builder<FuncResultX9426f923eb0693f5, FuncResultReturnAltBuilder3> {
  public MessageFeedbackFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  public FuncResultReturnAltBuilder3() {
  }

  @Override
  public FuncResultX9426f923eb0693f5 build() {
    return new FuncResultX9426f923eb0693f5(ret, err, ctx, buildUnknownFields());
  }
}
