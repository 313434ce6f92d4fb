/*
 * Carries a share link, its status string and a workspace-access flag, and into copies the three
 * values positionally into the proto type.
 */
package com.bytedance.axon.axon_android

public data class FileShareInfoResponse(
    public var shareUrl: String,
    public var shareStatus: String,
    public var allowWorkspace: Boolean
) {
    
    fun into(): axon.proto.FileShareInfoResponse {
        return axon.proto.FileShareInfoResponse(
            shareUrl,
            shareStatus,
            allowWorkspace
        )
    }
}
