/*
 * Builder that the adapter fills with the decoded int64 result and context bytes. build forwards
 * both, with the unknown fields, to the message constructor.
 */
package codec;

import axon.proto.FuncReturnX1d6b299344bab347;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnX1d6b299344bab347}.
 */
public final class FuncReturnX1d6b299344bab347Builder extends Message.Builder<FuncReturnX1d6b299344bab347, FuncReturnX1d6b299344bab347Builder> {
  public Long ret;

  public ByteString _molten_ctx;

  @Override
  public FuncReturnX1d6b299344bab347 build() {
    // Null fields are not replaced, so they stay null in the message.
    return new FuncReturnX1d6b299344bab347(ret, _molten_ctx, buildUnknownFields());
  }
}
