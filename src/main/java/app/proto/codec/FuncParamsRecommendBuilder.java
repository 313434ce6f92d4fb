package app.proto.codec;

import axon.proto.FuncParamsX3b41f56eef303a8d;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsRecommendBuilder
    extends Message.Builder<FuncParamsX3b41f56eef303a8d, FuncParamsRecommendBuilder> {
  public String recommendId;

  public String scene;

  public MoltenFfiInstanceMsg callback;

  public ByteString extraBytes;

  @Override
  public FuncParamsX3b41f56eef303a8d build() {
    // recommend_id and callback are required, and scene is optional and may be null. Missing names
    // are reported together in a single exception.
    if (recommendId == null
        || callback == null) {
      throw Internal.missingRequiredFields(recommendId, "recommend_id",
          callback, "callback");
    }
    return new FuncParamsX3b41f56eef303a8d(recommendId, scene, callback, extraBytes, buildUnknownFields());
  }
}
