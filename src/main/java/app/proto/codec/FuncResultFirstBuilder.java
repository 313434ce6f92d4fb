/*
 * Builds a result message from a return value, an error and context, all optional. build() checks
 * nothing, so a result carrying both returnValue and error, or neither, passes straight through.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultPrimary;
import axon.proto.ListSchedulesReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultFirstBuilder extends Message.Builder<FuncResultPrimary, FuncResultFirstBuilder> {
  public ListSchedulesReturn returnValue;

  public FuncErrorXeced0ab617acf7e1 error;

  public ByteString context;

  public FuncResultFirstBuilder() {
  }

  @Override
  public FuncResultPrimary build() {
    return new FuncResultPrimary(returnValue, error, context, buildUnknownFields());
  }
}
