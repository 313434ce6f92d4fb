/*
 * Mutable builder for FuncResultXca96c9a884977041 carrying a return, an error and a byte context.
 * build passes them, with the collected unknown fields, to the message constructor; no field is
 * required, so any of them may be null.
 */
package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultXca96c9a884977041;
import axon.proto.McpConnectorListFuncReturn;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilder extends Message.Builder<FuncResultXca96c9a884977041, FuncResultBuilder> {
  public McpConnectorListFuncReturn ret;
  public FuncErrorXeced0ab617acf7e1 err;
  public ByteString moltenCtx;

  @Override public final FuncResultXca96c9a884977041 build() {
    return new FuncResultXca96c9a884977041(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
