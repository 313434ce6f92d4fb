/*
 * Wraps a GetSkillsResponse as GetSkillsFuncReturn with context bytes; unlike the other return
 * builders here, build checks nothing, so a null response is passed on.
 */
package app.proto.codec;

import axon.proto.GetSkillsFuncReturn;
import axon.proto.GetSkillsResponse;

import com.squareup.wire.Message;

import okio.ByteString;

public final class SkillsReturnBuilder extends Message.Builder<GetSkillsFuncReturn, SkillsReturnBuilder> {
   public GetSkillsResponse skillsResponse;
   public ByteString moltenCtx;

   @Override
   public GetSkillsFuncReturn build() {
      return new GetSkillsFuncReturn(this.skillsResponse, this.moltenCtx, this.buildUnknownFields());
   }
}
