package app.proto.codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultX0081961bb19ae5ed;
import axon.proto.FuncReturnXe478901deadbcd87;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * No check here: ret, err and ctx pass through as set, including all null.
 */
public final class FuncResultBuilderA extends Message.Builder {
  public FuncReturnXe478901deadbcd87 ret;

  public FuncErrorXeced0ab617acf7e1 err;

  public ByteString ctx;

  @Override
  public Message build() {
    return new FuncResultX0081961bb19ae5ed(ret, err, ctx, buildUnknownFields());
  }
}
