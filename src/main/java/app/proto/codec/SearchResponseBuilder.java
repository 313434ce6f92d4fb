/*
 * Builds a SearchResponse from a list of results plus hasMore, total and cursor; results starts as
 * an empty mutable list.
 */
package app.proto.codec;

import axon.proto.SearchResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class SearchResponseBuilder extends Message.Builder<SearchResponse, SearchResponseBuilder> {

    public List results = Internal.newMutableList();

    public Boolean hasMore;

    public Long total;

    public String cursor;

    public SearchResponseBuilder() {
        super();
    }

    @Override
    public SearchResponse build() {
        // hasMore, total and cursor are all required, so even an empty result page needs a total
        // and a non-null cursor. Because total is boxed, a total of 0 is accepted.
        if (this.hasMore == null || this.total == null || this.cursor == null) {
            throw Internal.missingRequiredFields(this.hasMore, "has_more", this.total, "total", this.cursor, "cursor");
        }
        return new SearchResponse(
            this.results,
            this.hasMore,
            this.total,
            this.cursor,
            this.buildUnknownFields()
        );
    }
}
