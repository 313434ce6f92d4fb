/*
 * Collects start-up settings and builds an InitSdkParams from them. sdkPath, versionCode, aid,
 * devicePlatform and channel are required, while locale, appName, timezone and debug may stay
 * null.
 */
package app.proto.codec;

import axon.proto.InitSdkParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class InitSdkParamsBuilder extends Message.Builder<InitSdkParams, InitSdkParamsBuilder> {
  public String sdkPath;

  public String versionCode;

  /**
   * Boxed so that null means unset; any numeric value, including 0, passes the check.
   */
  public Long aid;

  public String devicePlatform;

  public String channel;

  public String locale;

  public String appName;

  public String timezone;

  /**
   * Boxed Boolean, so null here reaches the message as null rather than false.
   */
  public Boolean debug;

  @Override
  public InitSdkParams build() {
    String sdkPath = this.sdkPath;
    String versionCode = this.versionCode;
    Long aid = this.aid;
    String devicePlatform = this.devicePlatform;
    String channel = this.channel;
    // Only the first five values are checked; the last four are passed on as they are.
    if (sdkPath == null || versionCode == null || aid == null || devicePlatform == null || channel == null) {
      throw Internal.missingRequiredFields(sdkPath, "sdk_path", versionCode, "version_code", aid, "aid", devicePlatform, "device_platform", channel, "channel");
    }
    return new InitSdkParams(sdkPath, versionCode, aid, devicePlatform, channel, locale, appName, timezone, debug, buildUnknownFields());
  }
}
