/*
 * Wraps a single required open ID into a FeishuUserInfo.
 */
package app.proto.codec;

import axon.proto.FeishuUserInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class FeishuUserInfoBuilder extends Message.Builder<FeishuUserInfo, FeishuUserInfoBuilder> {
  public String openId;

  @Override
  public final FeishuUserInfo build() {
    String str = this.openId;
    // An empty string passes; only null throws, and it is reported under the proto name open_id
    // rather than the Java field name.
    if (str != null) {
      return new FeishuUserInfo(this.openId, buildUnknownFields());
    }
    throw Internal.missingRequiredFields(str, "open_id");
  }
}
