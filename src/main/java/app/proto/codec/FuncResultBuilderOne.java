package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX0a7599abbb4ea21b;
import axon.proto.FuncReturnX06ea75962807997f;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder that passes ret, err and moltenCtx through unchanged. build() checks none of them, so
 * any may be null.
 */
public final class FuncResultBuilderOne extends Message.Builder<FuncResultX0a7599abbb4ea21b, FuncResultBuilderOne> {
  public FuncReturnX06ea75962807997f ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  public FuncResultBuilderOne() {
  }

  @Override
  public FuncResultX0a7599abbb4ea21b build() {
    // Nothing is validated here. Setting both ret and err, or neither, is not rejected.
    return new FuncResultX0a7599abbb4ea21b(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
