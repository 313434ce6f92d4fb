/*
 * Builder for FuncResultX31b0320f8ad48078 holding a FuncReturnX1d6b299344bab347, an error and
 * moltenCtx as public fields; build forwards them with no required-field check, plus unknown
 * fields added through the inherited builder methods.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX31b0320f8ad48078;
import axon.proto.FuncReturnX1d6b299344bab347;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderTwo extends Message.Builder<FuncResultX31b0320f8ad48078, FuncResultBuilderTwo> {
  public FuncReturnX1d6b299344bab347 ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  public FuncResultBuilderTwo() {
  }

  @Override
  public FuncResultX31b0320f8ad48078 build() {
    return new FuncResultX31b0320f8ad48078(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
