/*
 * Assembles a result message from a return value, an error and context bytes with no
 * required-field check, so build() succeeds even when every field is null. returnValue and error
 * are not made mutually exclusive here.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX41913cc75cf8e247;
import axon.proto.FuncReturnAnyClawProfileFile;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultSecondBuilder extends Message.Builder<FuncResultX41913cc75cf8e247, FuncResultSecondBuilder> {
  public FuncReturnAnyClawProfileFile returnValue;

  public FuncErrorXeced0ab617acf7e1 error;

  public ByteString context;

  public FuncResultSecondBuilder() {
  }

  @Override
  public FuncResultX41913cc75cf8e247 build() {
    return new FuncResultX41913cc75cf8e247(returnValue, error, context, buildUnknownFields());
  }
}
