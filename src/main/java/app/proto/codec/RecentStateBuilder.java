/*
 * Gathers a page of items, attributes and paging state and builds a RecentState, requiring hasMore
 * and pageToken.
 */
package app.proto.codec;

import axon.proto.RecentState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

public final class RecentStateBuilder extends Message.Builder<RecentState, RecentStateBuilder> {
    /**
     * The list and map start empty and mutable, so build passes empty collections, not null, when
     * nothing was added.
     */
    public List items = Internal.newMutableList();
    public Map attributes = Internal.newMutableMap();
    public Boolean hasMore;
    public String pageToken;

    @Override
    public RecentState build() {
        if (hasMore == null || pageToken == null) {
            throw Internal.missingRequiredFields(hasMore, "has_more", pageToken, "page_token");
        }
        return new RecentState(items, attributes, hasMore, pageToken, buildUnknownFields());
    }
}
