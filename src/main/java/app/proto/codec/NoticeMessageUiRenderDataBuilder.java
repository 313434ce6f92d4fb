package app.proto.codec;

import axon.proto.NoticeMessageUiRenderData;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class NoticeMessageUiRenderDataBuilder extends Message.Builder<NoticeMessageUiRenderData, NoticeMessageUiRenderDataBuilder> {
  public String title;

  public String subtitle;

  public String body;

  public String iconUrl;

  public String actionUrl;

  public List actions;

  public String footer;

  public String link;

  public String dismissLabel;

  public NoticeMessageUiRenderDataBuilder() {
    // actions starts empty, never null.
    actions = Internal.newMutableList();
  }

  @Override
  public NoticeMessageUiRenderData build() {
    // No field is checked: every string may be null, and actions may be empty.
    return new NoticeMessageUiRenderData(title, subtitle, body, iconUrl, actionUrl, actions, footer, link, dismissLabel, super.buildUnknownFields());
  }
}
