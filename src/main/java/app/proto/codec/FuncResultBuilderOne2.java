/*
 * Builds a FuncResultX1d0c6afa5d9234a8 from a FuncReturnMessageFile return value, a
 * FuncErrorXeced0ab617acf7e1 error and ctx bytes, none of them required.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX1d0c6afa5d9234a8;
import axon.proto.FuncReturnMessageFile;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderOne2 extends Message.Builder<FuncResultX1d0c6afa5d9234a8, FuncResultBuilderOne2> {
  public FuncReturnMessageFile ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  /**
   * There are no checks, so ret and err may both be set or both be null.
   */
  @Override
  public final FuncResultX1d0c6afa5d9234a8 build() {
    return new FuncResultX1d0c6afa5d9234a8(ret, err, ctx, buildUnknownFields());
  }
}
