package app.proto.codec;

import axon.proto.FuncParamsXeca11a44a5fb9318;
import axon.proto.SkillContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class ContentBuilder extends Message.Builder<FuncParamsXeca11a44a5fb9318, ContentBuilder> {

    public SkillContent content;
    public ByteString moltenCtx;

    /**
     * content is the only required field, and build throws before constructing when it is null.
     * moltenCtx may stay null.
     */
    @Override
    public FuncParamsXeca11a44a5fb9318 build() {
        SkillContent content = this.content;
        if (content == null) {
            throw Internal.missingRequiredFields(content, "content");
        }
        return new FuncParamsXeca11a44a5fb9318(this.content, this.moltenCtx, buildUnknownFields());
    }
}
