/*
 * Builds a FuncResultA from a return value, an error and a ctx without checking any of them.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultA;
import axon.proto.GetAnyClawProfileSkillsFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderA extends Message.Builder<FuncResultA, FuncResultBuilderA> {
  public GetAnyClawProfileSkillsFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  @Override
  public FuncResultA build() {
    // With nothing set, all three arrive in the message as null.
    return new FuncResultA(ret, err, ctx, buildUnknownFields());
  }
}
