/*
 * Builds FuncReturnXb1ec0362b7d3b8ba around a required Long ret and passes moltenCtx through.
 */
package app.proto.codec;

import axon.proto.FuncReturnXb1ec0362b7d3b8ba;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncReturnXb1ec0362b7d3b8baBuilder extends Message.Builder<FuncReturnXb1ec0362b7d3b8ba, FuncReturnXb1ec0362b7d3b8baBuilder> {
  public Long ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncReturnXb1ec0362b7d3b8ba build() {
    // The check is null-only, so a ret of 0 builds. A null ret throws with ret listed as missing.
    if (this.ret != null)
      return new FuncReturnXb1ec0362b7d3b8ba(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
