/*
 * Collects the fields of a TemplateListState and builds it: key and has_more are required, the
 * page token is optional, and items is a list.
 */
package app.proto.codec;

import axon.proto.TemplateListKey;
import axon.proto.TemplateListState;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.util.List;

public final class TemplateListStateBuilder2 extends Message.Builder<TemplateListState, TemplateListStateBuilder2> {
    public TemplateListKey key;
    public Boolean hasMore;
    public String pageToken;
    /**
     * The list exists from the start, so a decoder can append items without a null check and an
     * untouched builder builds with an empty list.
     */
    public List items = Internal.newMutableList();

    @Override // com.squareup.wire.Message.Builder
    public final TemplateListState build() {
        TemplateListKey key = this.key;
        // Only key and hasMore are checked; a null pageToken is passed through to the message.
        if (key == null || this.hasMore == null) {
            throw Internal.missingRequiredFields(key, "key", this.hasMore, "has_more");
        }
        return new TemplateListState(this.key, this.items, this.hasMore, this.pageToken, buildUnknownFields());
    }
}
