/*
 * Builder for NoticeParams holding a list of items, a required callback and optional molten
 * context; the item list starts empty so callers can add to it without creating one.
 */
package app.proto.codec;

import axon.proto.NoticeParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

public final class ListParamsBuilder extends Message.Builder<NoticeParams, ListParamsBuilder> {

    public List items;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    public ListParamsBuilder() {
        // Starting with an empty mutable list means build gets a non-null items list unless a
        // caller assigns null.
        items = Internal.newMutableList();
    }

    @Override
    public NoticeParams build() {
        MoltenFfiInstanceMsg callback = this.callback;
        // An empty items list is accepted; only callback is enforced.
        if (callback == null) {
            throw Internal.missingRequiredFields(callback, "callback");
        }
        return new NoticeParams(this.items, this.callback, this.moltenCtx, buildUnknownFields());
    }
}
