package app.proto.codec;

import axon.proto.PageSubTypeParams;
import axon.proto.TemplateSubType;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/**
 * Builder for PageSubTypeParams. pageToken and subType are required, and context is optional.
 */
public final class PageSubTypeParamsBuilder extends Message.Builder<PageSubTypeParams, PageSubTypeParamsBuilder> {
  public String pageToken;

  public TemplateSubType subType;

  public ByteString context;

  @Override
  public final PageSubTypeParams build() {
    if (pageToken == null
        || subType == null) {
      // A single exception reports every missing field of the pair.
      throw Internal.missingRequiredFields(
          pageToken, "page_token",
          subType, "sub_type"
          );
    }
    return new PageSubTypeParams(pageToken, subType, context, buildUnknownFields());
  }
}
