/*
 * Holds the six fields of the response built here (device code, QR URL, user code, verification
 * URI, interval and expiry) and builds it once all are set.
 */
package app.proto.codec;

import axon.proto.InitFeishuAppResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class InitFeishuAppResponseBuilder extends Message.Builder<InitFeishuAppResponse, InitFeishuAppResponseBuilder> {
  public String deviceCode;

  public String qrUrl;

  public String userCode;

  public String verificationUri;

  public Integer interval;

  public Integer expiresIn;

  /**
   * Each of the six is required; interval and expiresIn are boxed Integers so that null means
   * unset, and their units or ranges are not checked.
   */
  @Override
  public final InitFeishuAppResponse build() {    if (deviceCode == null
        || qrUrl == null
        || userCode == null
        || verificationUri == null
        || interval == null
        || expiresIn == null) {
      throw Internal.missingRequiredFields(deviceCode, "device_code",
          qrUrl, "qr_url", userCode, "user_code", verificationUri, "verification_uri", interval, "interval", expiresIn, "expires_in");
    }
    return new InitFeishuAppResponse(deviceCode, qrUrl, userCode, verificationUri, interval, expiresIn, buildUnknownFields());
  }
}
