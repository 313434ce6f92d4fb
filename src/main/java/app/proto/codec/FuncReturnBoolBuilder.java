/*
 * Holds an optional Boolean ok and context bytes. build passes both, with the unknown fields
 * gathered so far, straight to FuncReturnBoolAlt and checks neither for null.
 */
package app.proto.codec;

import axon.proto.FuncReturnBoolAlt;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Builder for {@link FuncReturnBoolAlt}.
 */
public final class FuncReturnBoolBuilder extends Message.Builder<FuncReturnBoolAlt, FuncReturnBoolBuilder> {
  public Boolean ok;

  public ByteString moltenCtx;

  @Override
  public FuncReturnBoolAlt build() {
    return new FuncReturnBoolAlt(ok, moltenCtx, buildUnknownFields());
  }
}
