/*
 * Builds a FuncParamsNamedContent from a required name and content and an optional context blob,
 * with unknown fields carried over.
 */
package app.proto.codec;

import axon.proto.FuncParamsNamedContent;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class NamedContentParamsBuilder extends Message.Builder<FuncParamsNamedContent, NamedContentParamsBuilder> {
    public ByteString moltenCtx;

    public String name;

    public String content;

    @Override
    public final FuncParamsNamedContent build() {
        String str = this.name;
        // An empty string passes this check; only a null name or content fails.
        if (str == null || this.content == null) {
            throw Internal.missingRequiredFields(str, "name", this.content, "content");
        }
        return new FuncParamsNamedContent(this.name, this.content, this.moltenCtx, buildUnknownFields());
    }
}
