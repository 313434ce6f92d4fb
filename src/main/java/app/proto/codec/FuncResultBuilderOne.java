/*
 * Builder for FuncResultOne holding a poll return, an error and moltenCtx; build passes them
 * unchecked, so any may be null, together with the collected unknown fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultOne;
import axon.proto.FuncReturnFeishuPoll;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderOne extends Message.Builder<FuncResultOne, FuncResultBuilderOne> {
  public FuncReturnFeishuPoll ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  public FuncResultBuilderOne() {
  }

  @Override
  public FuncResultOne build() {
    return new FuncResultOne(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
