/*
 * Builder for GetSkillsResponse: skills may stay empty, but build refuses to run until total is
 * set.
 */
package app.proto.codec;

import axon.proto.GetSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetSkillsResponseBuilder2 extends Message.Builder<GetSkillsResponse, GetSkillsResponseBuilder2> {
  /**
   * Begins as an empty mutable list, so adding skills needs no setup.
   */
  public List skills = Internal.newMutableList();

  public Integer total;

  @Override
  public final GetSkillsResponse build() {
    if (total == null) {
      // A total of zero passes the check; only null fails.
      throw Internal.missingRequiredFields(total, "total");
    }
    return new GetSkillsResponse(skills, total, buildUnknownFields());
  }
}
