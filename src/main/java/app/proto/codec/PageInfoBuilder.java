package app.proto.codec;

import axon.proto.PageInfoFuncParams;
import axon.proto.PageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageInfoBuilder extends Message.Builder<PageInfoFuncParams, PageInfoBuilder> {
  public PageInfo pageInfo;

  public ByteString context;

  @Override
  public final PageInfoFuncParams build() {
    // A missing page_info throws instead of building. context is optional and is passed through
    // even when null.
    if (pageInfo == null) {
      throw Internal.missingRequiredFields(pageInfo, "page_info");
    }
    return new PageInfoFuncParams(pageInfo, context, buildUnknownFields());
  }
}
