/*
 * Builds FuncReturnXe6c4daf2e526f02b from a Long value and a ctx; neither is checked, so both may
 * stay null.
 */
package app.proto.codec;

import axon.proto.FuncReturnXe6c4daf2e526f02b;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncReturnLongValueBuilder extends Message.Builder<FuncReturnXe6c4daf2e526f02b, FuncReturnLongValueBuilder> {
  public Long value;

  public ByteString ctx;

  @Override
  public FuncReturnXe6c4daf2e526f02b build() {
    return new FuncReturnXe6c4daf2e526f02b(value,
        ctx,
        super.buildUnknownFields());
  }
}
