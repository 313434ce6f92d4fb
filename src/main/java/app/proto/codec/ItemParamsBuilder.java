/*
 * Accumulates the fields of a MemoryItemParams and builds the message. build throws a
 * missing-required-field exception if item was never set, and a null moltenCtx is passed through
 * unchanged.
 */
package app.proto.codec;

import axon.proto.MemoryItemParams;
import axon.proto.MemoryItem;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ItemParamsBuilder extends Message.Builder<MemoryItemParams, ItemParamsBuilder> {
    public MemoryItem item;
    public ByteString moltenCtx;

    @Override
    public final MemoryItemParams build() {
        MemoryItem itemVal = this.item;
        if (itemVal == null) throw Internal.missingRequiredFields(itemVal, "item");
        return new MemoryItemParams(this.item, moltenCtx, buildUnknownFields());
    }
}
