/*
 * Builder that collects ret, err and the tag 255 bytes during decode. build passes them, with the
 * unknown fields, to the FuncResultWithRetErrD constructor.
 */
package codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultWithRetErrD;
import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrD}.
 */
public final class FuncResultWithRetErrDBuilder extends Message.Builder<FuncResultWithRetErrD, FuncResultWithRetErrDBuilder> {
  public FuncReturnX0bf8b5c665c57f35 ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  /**
   * Receives the tag 255 context bytes from the adapter.
   */
  public ByteString moltenCtx;

  @Override
  public FuncResultWithRetErrD build() {
    // No field is checked here, so null fields go into the message as null.
    return new FuncResultWithRetErrD(ret, err, moltenCtx, buildUnknownFields());
  }
}
