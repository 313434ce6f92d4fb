/*
 * Holds the token, access token, title and creation time of a ClawItem and builds the message;
 * every one of the four is required.
 */
package app.proto.codec;

import axon.proto.ClawItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ClawItemBuilder extends Message.Builder<ClawItem, ClawItemBuilder> {
  public String clawToken;

  public String accessToken;

  public String title;

  public Long createdAt;

  /**
   * A null in any field aborts the build with an exception listing the proto names of the missing
   * ones.
   */
  @Override
  public final ClawItem build() {    if (clawToken == null
        || accessToken == null
        || title == null
        || createdAt == null) {
      throw Internal.missingRequiredFields(clawToken, "claw_token",
          accessToken, "access_token", title, "title", createdAt, "created_at");
    }
    return new ClawItem(clawToken, accessToken, title, createdAt, buildUnknownFields());
  }
}
