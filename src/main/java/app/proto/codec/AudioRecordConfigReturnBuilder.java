package app.proto.codec;

import axon.proto.AudioRecordConfig;
import axon.proto.FuncReturnXb17a612dfc284f4a;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class AudioRecordConfigReturnBuilder extends Message.Builder<FuncReturnXb17a612dfc284f4a, AudioRecordConfigReturnBuilder> {
  public AudioRecordConfig ret;

  public ByteString ctx;

  public AudioRecordConfigReturnBuilder() {
  }

  @Override
  public FuncReturnXb17a612dfc284f4a build() {
    // ret is required and build throws while it is null. ctx is optional and is passed through
    // unchanged.
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnXb17a612dfc284f4a(ret, ctx, buildUnknownFields());
  }
}
