/*
 * Builds a GetRecommendedSkillsResponse from a skills list; no field is required.
 */
package app.proto.codec;

import axon.proto.GetRecommendedSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetRecommendedSkillsResponseBuilder extends Message.Builder<GetRecommendedSkillsResponse, GetRecommendedSkillsResponseBuilder> {
  /**
   * Starts empty, so building without adding skills passes an empty list.
   */
  public List skills = Internal.newMutableList();
  
  @Override
  public final GetRecommendedSkillsResponse build() {
    return new GetRecommendedSkillsResponse(this.skills, buildUnknownFields());
  }
}
