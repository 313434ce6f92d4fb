package codec;

import axon.proto.VoiceChatFileInfo;
import axon.proto.VoiceChatFilesParams;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * Builder for {@link VoiceChatFilesParams}.
 */
public final class VoiceChatFilesParamsBuilder extends Message.Builder<VoiceChatFilesParams, VoiceChatFilesParamsBuilder> {
  public ByteString moltenCtx;

  public List<VoiceChatFileInfo> files = Internal.newMutableList();

  @Override
  public VoiceChatFilesParams build() {
    return new VoiceChatFilesParams(moltenCtx, files, buildUnknownFields());
  }
}
