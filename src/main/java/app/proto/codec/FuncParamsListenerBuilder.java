/*
 * Holds a listener id and context bytes for FuncParamsListener.
 */
package app.proto.codec;

import axon.proto.FuncParamsListener;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsListener}.
 */
public final class FuncParamsListenerBuilder extends Message.Builder<FuncParamsListener, FuncParamsListenerBuilder> {
  public ByteString moltenCtx;

  public Long listenerId;

  @Override
  public FuncParamsListener build() {
    // The constructor takes listenerId first and moltenCtx second, the reverse of the field order
    // above, so this call must keep the constructor's order.
    return new FuncParamsListener(listenerId, moltenCtx, buildUnknownFields());
  }
}
