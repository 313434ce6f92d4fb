package app.dorlador.wire;

import com.squareup.wire.Message;

import nortavan.proto.FuncReturnX98001640812d1cf5;

import okio.ByteString;

public final class FuncReturnBytesBuilder extends Message.Builder {
  public ByteString ret;

  public ByteString moltenCtx;

  @Override
  public Message build() {
    // There is no required check: ret and moltenCtx may both be null here.
    return new FuncReturnX98001640812d1cf5(ret, moltenCtx, buildUnknownFields());
  }
}
