/*
 * Builds a FuncResultXa6475f4521f9cf4e from an optional FuncReturnX19c425f7a229f50c return value,
 * an optional error and moltenCtx bytes.
 */
package app.proto.codec;

import axon.proto.FuncErrorX1ff2c8cebe4681d8;
import axon.proto.FuncResultXa6475f4521f9cf4e;
import axon.proto.FuncReturnX19c425f7a229f50c;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultRetErrBuilderB extends Message.Builder<FuncResultXa6475f4521f9cf4e, FuncResultRetErrBuilderB> {
  public FuncReturnX19c425f7a229f50c ret;

  public FuncErrorX1ff2c8cebe4681d8 err;

  public ByteString moltenCtx;

  @Override
  public final FuncResultXa6475f4521f9cf4e build() {
    // No required-field check runs, so any mix of null fields goes straight to the constructor
    // with the collected unknown fields.
    FuncResultXa6475f4521f9cf4e result = new FuncResultXa6475f4521f9cf4e(ret, err, moltenCtx, buildUnknownFields());
    return result;
  }
}
