/*
 * Collects the fields of a SkillListState and builds it, requiring total to be set. skills starts
 * as an empty mutable list, and cursor may stay null.
 */
package app.proto.codec;

import axon.proto.SkillListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SkillListStateBuilder extends Message.Builder<SkillListState, SkillListStateBuilder> {
    public String cursor;

    public Integer total;

    public List skills = Internal.newMutableList();

    @Override
    public final SkillListState build() {
        Integer total = this.total;
        if (total != null) {
            return new SkillListState(skills, this.total, this.cursor, super.buildUnknownFields());
        }
        // Reached only when total is null, so the exception names total.
        throw Internal.missingRequiredFields(total, "total");
    }
}
