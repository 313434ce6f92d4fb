/*
 * Builder for VoiceChatPageInfo; build requires pageToken, title, pageUrl and createdAt to be set.
 */
package app.proto.codec;

import axon.proto.VoiceChatPageInfo;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class VoiceChatPageInfoBuilder extends Message.Builder<VoiceChatPageInfo, VoiceChatPageInfoBuilder> {

    public String pageToken;
    public String title;
    public String pageUrl;
    public Long createdAt;
    @Override
    public final VoiceChatPageInfo build() {
        String str = this.pageToken;
        // createdAt is a boxed Long, so null means unset, while 0 is accepted as a value.
        if (str == null || this.title == null || this.pageUrl == null || this.createdAt == null) {
            // Only the null fields are named in the exception; for example, a missing title alone
            // reports just "title".
            throw Internal.missingRequiredFields(str, "page_token", this.title, "title", this.pageUrl, "page_url", this.createdAt, "created_at");
        }
        return new VoiceChatPageInfo(this.pageToken, this.title, this.pageUrl, this.createdAt, buildUnknownFields());
    }
}
