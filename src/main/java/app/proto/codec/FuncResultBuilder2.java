/*
 * Collects an optional OAuth-completion return, an optional error and optional context bytes, then
 * builds the result message.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXd408bb57c027e66f;
import axon.proto.McpCompleteOAuthFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder2 extends
    Message.Builder<FuncResultXd408bb57c027e66f, FuncResultBuilder2> {
  public McpCompleteOAuthFuncReturn ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString moltenCtx;

  public FuncResultBuilder2() {
  }

  @Override
  public FuncResultXd408bb57c027e66f build() {
    // build checks nothing, so any combination of null fields, including all of them, produces a
    // result.
    return new FuncResultXd408bb57c027e66f(ret,
        err,
        moltenCtx,
        super.buildUnknownFields());
  }
}
