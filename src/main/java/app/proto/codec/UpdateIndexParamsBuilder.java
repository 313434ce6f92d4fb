/*
 * Builds a FuncParamsUpdateIndex from a required updateIndex and a list of items, throwing a
 * missing-required-field exception when updateIndex is null.
 */
package app.proto.codec;

import axon.proto.FuncParamsUpdateIndex;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class UpdateIndexParamsBuilder extends Message.Builder<FuncParamsUpdateIndex, UpdateIndexParamsBuilder> {
    public Long updateIndex;
    /**
     * items starts as an empty mutable list so callers can append without a null check, and an
     * untouched list yields a message with no items.
     */
    public List items = Internal.newMutableList();
    public ByteString moltenCtx;

    @Override
    public final FuncParamsUpdateIndex build() {
        Long updateIndexVal = this.updateIndex;
        if (updateIndexVal == null) throw Internal.missingRequiredFields(updateIndexVal, "update_index");
        return new FuncParamsUpdateIndex(this.items, this.updateIndex, moltenCtx, buildUnknownFields());
    }
}
