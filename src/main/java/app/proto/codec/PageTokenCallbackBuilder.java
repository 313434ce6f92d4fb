/*
 * Builder for PageTokenCallbackParams: build demands pageToken and callback, leaves context
 * optional and attaches any unknown fields.
 */
package app.proto.codec;

import axon.proto.PageTokenCallbackParams;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageTokenCallbackBuilder extends Message.Builder<PageTokenCallbackParams, PageTokenCallbackBuilder> {

    public MoltenFfiInstanceMsg callback;
    public ByteString context;
    public String pageToken;
    @Override
    public final PageTokenCallbackParams build() {
        String str = this.pageToken;
        if (str == null || this.callback == null) {
            // Only the names whose values are null are reported; for example, a set pageToken with
            // a null callback reports just "callback".
            throw Internal.missingRequiredFields(str, "page_token", this.callback, "callback");
        }
        return new PageTokenCallbackParams(this.pageToken, this.callback, this.context, buildUnknownFields());
    }
}
