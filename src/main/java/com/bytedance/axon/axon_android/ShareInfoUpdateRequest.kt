/*
 * Nullable update fields, which into() copies in order into the proto ShareInfoUpdateRequest.
 */
package com.bytedance.axon.axon_android

data class ShareInfoUpdateRequest(
    var newShareStatus: String?,
    var shareMode: String?
) {
    fun into(): axon.proto.ShareInfoUpdateRequest {
        return axon.proto.ShareInfoUpdateRequest(
            this.newShareStatus,
            this.shareMode
        )
    }
}
