/*
 * Builds a FuncReturnAudioRecordConfig from a required AudioRecordConfig result and optional
 * context bytes. build throws, naming "ret", when ret is missing, and otherwise passes ctx through
 * even if it is null.
 */
package app.proto.codec;

import axon.proto.AudioRecordConfig;
import axon.proto.FuncReturnAudioRecordConfig;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final
class AudioRecordConfigReturnBuilder extends Message.Builder<FuncReturnAudioRecordConfig, AudioRecordConfigReturnBuilder> {
  public AudioRecordConfig ret;

  public ByteString ctx;

  public AudioRecordConfigReturnBuilder() {
  }

  @Override
  public FuncReturnAudioRecordConfig build() {
    if (ret == null) {
      throw Internal.missingRequiredFields(ret, "ret");
    }
    return new FuncReturnAudioRecordConfig(ret, ctx, buildUnknownFields());
  }
}
