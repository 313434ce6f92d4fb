package app.proto.codec;

import axon.proto.FuncReturnX355c780e7184450c;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnX355c780e7184450c. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnX355c780e7184450cBuilder extends Message.Builder {
  public Long ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final Message build() {
    // build throws unless ret was set.
    if (this.ret != null)
      return new FuncReturnX355c780e7184450c(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
