/*
 * Builds GetSkusResponse from the skus list and the unknown fields. build checks nothing, and an
 * untouched builder passes an empty list.
 */
package app.proto.codec;

import axon.proto.GetSkusResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class GetSkusResponseBuilder extends Message.Builder<GetSkusResponse, GetSkusResponseBuilder> {
    public List skus = Internal.newMutableList();

    @Override
    public final GetSkusResponse build() {
        return new GetSkusResponse(this.skus, super.buildUnknownFields());
    }
}
