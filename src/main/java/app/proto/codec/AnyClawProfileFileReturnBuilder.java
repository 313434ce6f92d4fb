package app.proto.codec;

import axon.proto.AnyClawProfileFile;
import axon.proto.FuncReturnX2e805420605b422d;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class AnyClawProfileFileReturnBuilder
    extends Message.Builder<FuncReturnX2e805420605b422d, AnyClawProfileFileReturnBuilder> {
  public AnyClawProfileFile profile;

  public ByteString extraBytes;

  @Override
  public FuncReturnX2e805420605b422d build() {
    // profile is required and is reported under the proto name "ret". extraBytes is optional and
    // may stay null.
    if (profile == null) {
      throw Internal.missingRequiredFields(profile, "ret");
    }
    return new FuncReturnX2e805420605b422d(profile, extraBytes, buildUnknownFields());
  }
}
