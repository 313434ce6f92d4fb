/*
 * Builds GetAnyClawProfileSkillsResponse from a list of skills plus paging data. next_cursor and
 * has_more are required. skills starts as an empty mutable list, so a builder with no skills added
 * still builds.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfileSkillsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetAnyClawProfileSkillsResponseBuilder extends Message.Builder<GetAnyClawProfileSkillsResponse, GetAnyClawProfileSkillsResponseBuilder> {
    public Boolean has_more;
    public String next_cursor;
    public List skills = Internal.newMutableList();

    @Override
    public final GetAnyClawProfileSkillsResponse build() {
        // has_more is boxed, so false counts as set.
        if (this.next_cursor != null && this.has_more != null) {
            return new GetAnyClawProfileSkillsResponse(this.skills, this.next_cursor, this.has_more, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.next_cursor, "next_cursor", this.has_more, "has_more");
    }
}
