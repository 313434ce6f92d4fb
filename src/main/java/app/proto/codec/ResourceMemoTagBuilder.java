/*
 * Builder for ResourceMemoTag; build requires all three strings, tag name, tag id and tag type, to
 * be non-null.
 */
package app.proto.codec;

import axon.proto.ResourceMemoTag;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ResourceMemoTagBuilder extends Message.Builder<ResourceMemoTag, ResourceMemoTagBuilder> {

    public String tagId;
    public String tagName;
    public String tagType;
    @Override
    public final ResourceMemoTag build() {
        String str = this.tagName;
        if (str == null || this.tagId == null || this.tagType == null) {
            throw Internal.missingRequiredFields(str, "tag_name", this.tagId, "tag_id", this.tagType, "tag_type");
        }
        // The constructor takes tagName first, then tagId, then tagType, which is not the order
        // the fields are declared in.
        return new ResourceMemoTag(this.tagName, this.tagId, this.tagType, buildUnknownFields());
    }
}
