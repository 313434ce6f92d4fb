/*
 * Builds a FuncResultX3d9df8717ceadcde that carries an optional error and moltenCtx bytes, with no
 * required fields.
 */
package app.proto.codec;

import axon.proto.FuncErrorX0bf8b5c665c57f35;
import axon.proto.FuncResultX3d9df8717ceadcde;

import com.squareup.wire.Message;

import okio.ByteString;

public final class FuncErrorResultBuilder extends Message.Builder<FuncResultX3d9df8717ceadcde, FuncErrorResultBuilder> {
  public FuncErrorX0bf8b5c665c57f35 err;

  public ByteString moltenCtx;

  @Override
  public final FuncResultX3d9df8717ceadcde build() {
    // Both err and moltenCtx may be null; the result is constructed from whatever was set.
    FuncResultX3d9df8717ceadcde result = new FuncResultX3d9df8717ceadcde(err, moltenCtx, buildUnknownFields());
    return result;
  }
}
