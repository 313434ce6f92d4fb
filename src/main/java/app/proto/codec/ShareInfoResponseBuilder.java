/*
 * Collects a share page's metadata, status, mode and workspace flag and builds a
 * ShareInfoResponse; all four are required, so build throws if any is null.
 */
package app.proto.codec;

import axon.proto.ShareInfoResponse;
import axon.proto.SharePageMeta;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class ShareInfoResponseBuilder extends Message.Builder<ShareInfoResponse, ShareInfoResponseBuilder> {
    public SharePageMeta pageMeta;
    public String shareStatus;
    public String shareMode;
    /**
     * A Boolean object rather than a primitive, so an unset flag stays null and is caught by
     * build.
     */
    public Boolean allowWorkspace;

    @Override
    public ShareInfoResponse build() {
        if (pageMeta == null || shareStatus == null || shareMode == null || allowWorkspace == null) {
            throw Internal.missingRequiredFields(pageMeta, "page_meta", shareStatus, "share_status", shareMode, "share_mode", allowWorkspace, "allow_workspace");
        }
        return new ShareInfoResponse(pageMeta, shareStatus, shareMode, allowWorkspace, buildUnknownFields());
    }
}
