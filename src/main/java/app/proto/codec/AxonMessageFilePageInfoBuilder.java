/*
 * Builds an AxonMessageFilePageInfo from fileId, pageVersion and pageToken.
 */
package app.proto.codec;

import axon.proto.AxonMessageFilePageInfo;

import com.squareup.wire.Message;

public final class AxonMessageFilePageInfoBuilder extends Message.Builder<AxonMessageFilePageInfo, AxonMessageFilePageInfoBuilder> {
  public String pageToken;

  public String fileId;

  public Long pageVersion;

  @Override
  public final AxonMessageFilePageInfo build() {
    // No field is checked here, so any of the three may be null in the built message.
    AxonMessageFilePageInfo pageInfo = new AxonMessageFilePageInfo(fileId, pageVersion, pageToken, buildUnknownFields());
    return pageInfo;
  }
}
