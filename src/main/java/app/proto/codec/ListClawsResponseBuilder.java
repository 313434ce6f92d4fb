/*
 * Wraps a list of claws in a ListClawsResponse. build does no required-field check, so an
 * untouched builder passes its empty list along.
 */
package app.proto.codec;

import axon.proto.ListClawsResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class ListClawsResponseBuilder extends Message.Builder<ListClawsResponse, ListClawsResponseBuilder> {

    public List claws = Internal.newMutableList();

    public ListClawsResponseBuilder() {
        super();
    }

    @Override
    public ListClawsResponse build() {
        return new ListClawsResponse(
            this.claws,
            this.buildUnknownFields()
        );
    }
}
