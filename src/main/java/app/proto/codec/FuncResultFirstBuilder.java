package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX0e9ee5242785840a;
import axon.proto.FuncReturnX2bf2237edc60db5d;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultFirstBuilder extends Message.Builder<FuncResultX0e9ee5242785840a, FuncResultFirstBuilder> {
  public FuncReturnX2bf2237edc60db5d returnValue;

  public FuncErrorXeced0ab617acf7e1 error;

  public ByteString context;

  public FuncResultFirstBuilder() {
  }

  /**
   * No field is checked here. returnValue, error and context go to the constructor exactly as set,
   * and any of them may be null.
   */
  @Override
  public FuncResultX0e9ee5242785840a build() {
    return new FuncResultX0e9ee5242785840a(returnValue, error, context, buildUnknownFields());
  }
}
