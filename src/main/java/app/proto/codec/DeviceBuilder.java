/*
 * Builder for FuncParamsDeviceId. build requires deviceId and passes the optional context bytes
 * and the collected unknown fields through.
 */
package app.proto.codec;

import axon.proto.FuncParamsDeviceId;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DeviceBuilder extends Message.Builder<FuncParamsDeviceId, DeviceBuilder> {
  public ByteString context;

  public String deviceId;

  @Override
  public FuncParamsDeviceId build() {
    // Only a null deviceId is rejected, so an empty string still builds.
    String str = this.deviceId;
    if (str == null) {
      throw Internal.missingRequiredFields(str, "device_id");
    }
    return new FuncParamsDeviceId(this.deviceId, this.context, buildUnknownFields());
  }
}
