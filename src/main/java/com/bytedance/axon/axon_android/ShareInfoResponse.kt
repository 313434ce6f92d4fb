package com.bytedance.axon.axon_android

/**
 * 分享信息响应（富信息）
 *
 * @property pageMeta 页面详细信息
 * @property shareStatus 分享状态描述
 * @property shareMode 当前分享模式
 * @property allowWorkspace 是否允许外部协作者将此文档添加到自己的空间中
 */
data class ShareInfoResponse(
    
    var pageMeta: SharePageMeta,
    var shareStatus: String,
    var shareMode: String,
    var allowWorkspace: Boolean
) {
    /**
     * Converts to the proto type field by field in declaration order; pageMeta goes through its
     * own into().
     */
    fun into(): axon.proto.ShareInfoResponse {
        return axon.proto.ShareInfoResponse(
            this.pageMeta.into(),
            this.shareStatus,
            this.shareMode,
            this.allowWorkspace
        )
    }
}
