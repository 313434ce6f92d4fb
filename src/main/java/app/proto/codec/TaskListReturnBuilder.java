package app.proto.codec;

import axon.proto.FuncReturnXaf22e0e1f962f495;
import axon.proto.TaskListResult;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class TaskListReturnBuilder extends Message.Builder<FuncReturnXaf22e0e1f962f495, TaskListReturnBuilder> {
  public TaskListResult result;

  public ByteString extraBytes;

  @Override
  public FuncReturnXaf22e0e1f962f495 build() {
    // result is required and is reported under the proto name "ret". An empty result object still
    // passes.
    if (result == null) {
      throw Internal.missingRequiredFields(result, "ret");
    }
    return new FuncReturnXaf22e0e1f962f495(result, extraBytes, buildUnknownFields());
  }
}
