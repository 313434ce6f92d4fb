/*
 * Collects the fields of FuncParamsPageContent and builds it. A page token, a content value and a
 * callback are required; the page size, the has-more flag, the template options and the context
 * bytes may be null.
 */
package app.proto.codec;

import axon.proto.FuncParamsPageContent;
import axon.proto.MoltenFfiInstanceMsg;
import axon.proto.SendMessageContent;
import axon.proto.TemplateOptions;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

/** Builder for {@link FuncParamsPageContent}; page_token, content and callback are required. */
public final class PageContentBuilder extends Message.Builder<FuncParamsPageContent, PageContentBuilder> {
    public String pageToken;
    public SendMessageContent content;
    /**
     * These boxed types allow null, so an unset page size or has-more flag reaches the message as
     * null rather than as 0 or false.
     */
    public Integer pageSize;
    public Boolean hasMore;
    public TemplateOptions templateOptions;
    public MoltenFfiInstanceMsg callback;
    public ByteString moltenCtx;

    @Override public FuncParamsPageContent build() {
        // All three required fields are checked together, and each one found null is named in the
        // resulting exception.
        if (pageToken == null || content == null || callback == null) throw Internal.missingRequiredFields(pageToken, "page_token", content, "content", callback, "callback");
        // The arguments follow the field order above, and the unknown fields gathered on the
        // builder go last.
        return new FuncParamsPageContent(pageToken, content, pageSize, hasMore, templateOptions, callback, moltenCtx, buildUnknownFields());
    }
}
