/*
 * Mutable builder for a call-result message holding a return payload, an error and context bytes;
 * build passes all three, null or not, plus the accumulated unknown fields to the message
 * constructor without checking any of them.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXf9dd3f65b8a0536a;
import axon.proto.FuncReturnGetAnyClawProfileSkills;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultAltBuilder2 extends Message.Builder<FuncResultXf9dd3f65b8a0536a, FuncResultAltBuilder2> {

  public FuncReturnGetAnyClawProfileSkills ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  @Override
  public FuncResultXf9dd3f65b8a0536a build() {
    return new FuncResultXf9dd3f65b8a0536a(ret, err, ctx, super.buildUnknownFields());
  }
}
