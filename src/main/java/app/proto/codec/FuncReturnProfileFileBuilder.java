package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnX89d955864c5481ed;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnProfileFileBuilder extends Message.Builder {
  public AnyClawProfileFile file;

  public ByteString ctx;

  @Override
  public final Message build() {
    // Nothing is required here: file and ctx may both be null.
    return new FuncReturnX89d955864c5481ed(file, ctx, buildUnknownFields());
  }
}
