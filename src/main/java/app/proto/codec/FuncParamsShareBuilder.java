/*
 * Wraps a MemoShareResponse and context bytes and builds FuncParamsX1045d41ba41aeda8 from them.
 * Either may be null, since build() checks nothing.
 */
package app.proto.codec;

import axon.proto.FuncParamsX1045d41ba41aeda8;
import axon.proto.MemoShareResponse;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncParamsX1045d41ba41aeda8}.
 */
public final class FuncParamsShareBuilder extends Message.Builder<FuncParamsX1045d41ba41aeda8, FuncParamsShareBuilder> {
  public MemoShareResponse response;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX1045d41ba41aeda8 build() {
    return new FuncParamsX1045d41ba41aeda8(response, moltenCtx, buildUnknownFields());
  }
}
