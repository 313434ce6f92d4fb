/*
 * Builds a FuncReturnSearch that wraps a SearchResponse and carries unknown fields from the
 * builder into the message.
 */
package app.proto.codec;

import axon.proto.FuncReturnSearch;
import axon.proto.SearchResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for FuncReturnSearch. ret is required and moltenCtx may stay null.
 */
public final class FuncReturnX466908c02e425addBuilder extends Message.Builder<FuncReturnSearch, FuncReturnX466908c02e425addBuilder> {
  public SearchResponse ret;
  
  public ByteString moltenCtx;
  
  @Override
  public final FuncReturnSearch build() {
    // A null ret falls through to an IllegalStateException naming ret. The SearchResponse itself
    // is not inspected here.
    if (this.ret != null)
      return new FuncReturnSearch(this.ret, this.moltenCtx, buildUnknownFields()); 
    throw Internal.missingRequiredFields(this.ret, "ret");
  }
}
