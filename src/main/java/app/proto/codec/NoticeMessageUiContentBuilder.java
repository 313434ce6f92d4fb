/*
 * Builds a NoticeMessageUiContent from a content type, render data and an optional gift.
 */
package app.proto.codec;

import axon.proto.NoticeMessageUiContent;
import axon.proto.NoticeMessageUiContentGift;
import axon.proto.NoticeMessageUiContentType;
import axon.proto.NoticeMessageUiRenderData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class NoticeMessageUiContentBuilder extends Message.Builder<NoticeMessageUiContent, NoticeMessageUiContentBuilder> {
  public NoticeMessageUiContentType dataType;

  public NoticeMessageUiRenderData data;

  public NoticeMessageUiContentGift gift;

  @Override
  public final NoticeMessageUiContent build() {
    // dataType and data must both be set, while gift may stay null. A builder with only data set
    // fails naming data_type.
    if (dataType == null || data == null) {
      throw Internal.missingRequiredFields(dataType, "data_type", data, "data");
    }
    return new NoticeMessageUiContent(dataType, data, gift, buildUnknownFields());
  }
}
