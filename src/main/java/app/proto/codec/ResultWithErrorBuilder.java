package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXe82f974a6339233f;
import axon.proto.FuncReturnXb08a1cf606d9240e;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * No field is required: ret, err and _molten_ctx may each stay null, and unknown fields carry
 * through.
 */
public final class ResultWithErrorBuilder extends Message.Builder {
  public FuncReturnXb08a1cf606d9240e ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString _molten_ctx;

  @Override
  public FuncResultXe82f974a6339233f build() {
    return new FuncResultXe82f974a6339233f(ret, err, _molten_ctx, super.buildUnknownFields());
  }
}
