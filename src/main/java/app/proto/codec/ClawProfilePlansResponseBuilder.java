/*
 * Builds a GetAnyClawProfilePlansResponse from a page of plans plus its paging state; plans starts
 * as an empty mutable list.
 */
package app.proto.codec;

import axon.proto.GetAnyClawProfilePlansResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ClawProfilePlansResponseBuilder extends Message.Builder<GetAnyClawProfilePlansResponse, ClawProfilePlansResponseBuilder> {

    public List plans = Internal.newMutableList();

    public String nextCursor;

    public Boolean hasMore;

    public ClawProfilePlansResponseBuilder() {
        super();
    }

    @Override
    public GetAnyClawProfilePlansResponse build() {
        // nextCursor and hasMore are both required, so even a last page with hasMore false must
        // carry a non-null cursor, while an empty plans list is allowed.
        if (this.nextCursor == null || this.hasMore == null) {
            throw Internal.missingRequiredFields(this.nextCursor, "next_cursor", this.hasMore, "has_more");
        }
        return new GetAnyClawProfilePlansResponse(
            this.plans,
            this.nextCursor,
            this.hasMore,
            this.buildUnknownFields()
        );
    }
}
