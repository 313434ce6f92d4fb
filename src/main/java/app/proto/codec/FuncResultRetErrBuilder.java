/*
 * Builds a FuncResultX7f2aa106f3d4034b from an optional FuncReturnProfileActivities return value,
 * an optional error and moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX7f2aa106f3d4034b;
import axon.proto.FuncReturnProfileActivities;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultRetErrBuilder extends Message.Builder<FuncResultX7f2aa106f3d4034b, FuncResultRetErrBuilder> {
  public FuncReturnProfileActivities ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  @Override
  public final FuncResultX7f2aa106f3d4034b build() {
    // Nothing is validated, so ret and err may both be set, both be null, or appear alone.
    FuncResultX7f2aa106f3d4034b result = new FuncResultX7f2aa106f3d4034b(ret, err, moltenCtx, buildUnknownFields());
    return result;
  }
}
