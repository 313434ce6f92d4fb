/*
 * Builds MemoShareResponse. share_status and share_url must both be non-null, and the thrown
 * exception names whichever are missing. The constructor takes share_status first, then share_url.
 */
package app.proto.codec;

import axon.proto.MemoShareResponse;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class MemoShareResponseBuilder extends Message.Builder<MemoShareResponse, MemoShareResponseBuilder> {
    public String share_status;
    public String share_url;

    @Override
    public final MemoShareResponse build() {
        if (this.share_status != null && this.share_url != null) {
            return new MemoShareResponse(this.share_status, this.share_url, super.buildUnknownFields());
        }
        throw Internal.missingRequiredFields(this.share_status, "share_status", this.share_url, "share_url");
    }
}
