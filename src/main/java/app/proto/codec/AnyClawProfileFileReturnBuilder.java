/*
 * Collects a profile and optional extra bytes, and build() wraps them with any unknown fields into
 * a FuncReturnProfileFile.
 */
package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnProfileFile;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AnyClawProfileFileReturnBuilder
    extends Message.Builder<FuncReturnProfileFile, AnyClawProfileFileReturnBuilder> {
  public AnyClawProfileFile profile;

  public ByteString extraBytes;

  @Override
  public FuncReturnProfileFile build() {
    // The profile is required and is reported under the wire name ret when null, while extraBytes
    // may stay null.
    if (profile == null) {
      throw Internal.missingRequiredFields(profile, "ret");
    }
    return new FuncReturnProfileFile(profile, extraBytes, buildUnknownFields());
  }
}
