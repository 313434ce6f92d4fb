/*
 * Holds ret, err and the context bytes while decode runs. build forwards them, with the unknown
 * fields, to the FuncResultWithRetErrE constructor.
 */
package codec;

import axon.proto.FuncErrorXeced0ab617acf7e1;
import axon.proto.FuncResultWithRetErrE;
import axon.proto.FuncReturnX0bf8b5c665c57f35;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncResultWithRetErrE}.
 */
public final class FuncResultWithRetErrEBuilder extends Message.Builder<FuncResultWithRetErrE, FuncResultWithRetErrEBuilder> {
  public FuncReturnX0bf8b5c665c57f35 ret;

  public FuncErrorXeced0ab617acf7e1 err;

  /**
   * Named ctx here; the adapter stores the tag 255 bytes in it.
   */
  public ByteString ctx;

  @Override
  public FuncResultWithRetErrE build() {
    // Nothing is validated, so missing fields reach the message as null.
    return new FuncResultWithRetErrE(ret, err, ctx, buildUnknownFields());
  }
}
