/*
 * Builder for DriveTokenParams. build requires driveToken and passes the optional context and the
 * unknown fields into the constructor.
 */
package app.proto.codec;

import axon.proto.DriveTokenParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class DriveTokenBuilder extends Message.Builder<DriveTokenParams, DriveTokenBuilder> {
  public ByteString context;

  public String driveToken;

  @Override
  public DriveTokenParams build() {
    // Only null is rejected, and the thrown error names the field by its wire name, drive_token.
    String str = this.driveToken;
    if (str == null) {
      throw Internal.missingRequiredFields(str, "drive_token");
    }
    return new DriveTokenParams(this.driveToken, this.context, buildUnknownFields());
  }
}
