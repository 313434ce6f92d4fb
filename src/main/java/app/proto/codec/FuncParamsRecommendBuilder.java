/*
 * Assembles RecommendParams from a recommendId, an optional scene, a MoltenFfiInstanceMsg callback
 * and optional bytes.
 */
package app.proto.codec;

import axon.proto.RecommendParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class FuncParamsRecommendBuilder
    extends Message.Builder<RecommendParams, FuncParamsRecommendBuilder> {
  public String recommendId;

  public String scene;

  public MoltenFfiInstanceMsg callback;

  public ByteString extraBytes;

  @Override
  public RecommendParams build() {
    // recommendId and callback are required. scene may be left null and still build; it is the
    // only string field not checked here.
    if (recommendId == null
        || callback == null) {
      throw Internal.missingRequiredFields(recommendId, "recommend_id",
          callback, "callback");
    }
    return new RecommendParams(recommendId, scene, callback, extraBytes, buildUnknownFields());
  }
}
