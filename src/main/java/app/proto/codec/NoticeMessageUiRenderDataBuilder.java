package app.proto.codec;

import axon.proto.NoticeMessageUiRenderData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class NoticeMessageUiRenderDataBuilder extends Message.Builder<NoticeMessageUiRenderData, NoticeMessageUiRenderDataBuilder> {
  public String title;

  public String avatarUrl;

  public String name;

  public String userId;

  public String actionUrl;

  public List summary;

  public String subAvatarUrl;

  public String subName;

  public String subUserId;

  public NoticeMessageUiRenderDataBuilder() {
    // summary starts empty, never null.
    summary = Internal.newMutableList();
  }

  @Override
  public NoticeMessageUiRenderData build() {
    // No field is checked: every string may be null, and summary may be empty.
    return new NoticeMessageUiRenderData(title, avatarUrl, name, userId, actionUrl, summary, subAvatarUrl, subName, subUserId, super.buildUnknownFields());
  }
}
