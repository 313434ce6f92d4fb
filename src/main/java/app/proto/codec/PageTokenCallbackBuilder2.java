/*
 * Holds a page token, a callback message and optional molten context while they are set, then
 * builds the parameter message; build throws when the page token or callback is null.
 */
package app.proto.codec;

import axon.proto.PageTokenCallback2;
import axon.proto.MoltenFfiInstanceMsg;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

public final class PageTokenCallbackBuilder2 extends Message.Builder<PageTokenCallback2, PageTokenCallbackBuilder2> {
    public MoltenFfiInstanceMsg callback;
    public String pageToken;
    public ByteString moltenCtx;

    @Override
    public PageTokenCallback2 build() {
        if (pageToken == null || callback == null) {
            throw Internal.missingRequiredFields(pageToken, "page_token", callback, "callback");
        }
        // The constructor takes the page token before the callback, unlike the field order here.
        return new PageTokenCallback2(pageToken, callback, moltenCtx, buildUnknownFields());
    }
}
