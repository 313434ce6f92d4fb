/*
 * Wraps a PageMeta and an optional context into a FuncParamsX4a2c6f31d3e4dd98, with meta required.
 */
package app.proto.codec;

import axon.proto.FuncParamsX4a2c6f31d3e4dd98;
import axon.proto.PageMeta;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageMetaParamsBuilder extends Message.Builder<FuncParamsX4a2c6f31d3e4dd98, PageMetaParamsBuilder> {
  public PageMeta meta;

  public ByteString moltenCtx;

  @Override
  public FuncParamsX4a2c6f31d3e4dd98 build() {
    PageMeta meta = this.meta;
    // Only the presence of meta is checked; its fields are not inspected.
    if (meta == null) {
      throw Internal.missingRequiredFields(meta, "meta");
    }
    return new FuncParamsX4a2c6f31d3e4dd98(meta, moltenCtx, buildUnknownFields());
  }
}
