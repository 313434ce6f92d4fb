/*
 * Builder for FuncResultXa312aaf868ae9f3a whose public fields are set directly, then passed
 * unchecked to the constructor, so ret, err and moltenCtx may each stay null.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultXa312aaf868ae9f3a;
import axon.proto.FuncReturnList;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncResultBuilderFour extends Message.Builder<FuncResultXa312aaf868ae9f3a, FuncResultBuilderFour> {
  public FuncReturnList ret;

  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  public FuncResultBuilderFour() {
  }

  @Override
  public FuncResultXa312aaf868ae9f3a build() {
    return new FuncResultXa312aaf868ae9f3a(ret, err, moltenCtx, super.buildUnknownFields());
  }
}
