/*
 * Builder that turns a SkillContent plus optional molten context bytes into ContentParams, failing
 * in build when content was never set.
 */
package app.proto.codec;

import axon.proto.ContentParams;
import axon.proto.SkillContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ContentBuilder extends Message.Builder<ContentParams, ContentBuilder> {

    public SkillContent content;
    public ByteString moltenCtx;

    @Override
    public ContentParams build() {
        SkillContent content = this.content;
        // moltenCtx is not checked and may pass through as null.
        if (content == null) {
            throw Internal.missingRequiredFields(content, "content");
        }
        return new ContentParams(this.content, this.moltenCtx, buildUnknownFields());
    }
}
