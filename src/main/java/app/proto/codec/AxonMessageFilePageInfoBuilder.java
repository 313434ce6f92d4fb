package app.proto.codec;

import axon.proto.AxonMessageFilePageInfo;

import com.squareup.wire.Message;

public final class AxonMessageFilePageInfoBuilder extends Message.Builder {
  public String pageToken;

  public String fileId;

  public Long page;

  @Override
  public final Message build() {
    // All three fields are optional, so build never throws and any of them may be null.
    AxonMessageFilePageInfo pageInfo = new AxonMessageFilePageInfo(fileId, page, pageToken, buildUnknownFields());
    return pageInfo;
  }
}
