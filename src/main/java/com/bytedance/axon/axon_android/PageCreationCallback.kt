/*
 * Callback contract for page creation, with the same parameters as
 * PageConversationCreationCallback but named onSuccess and onFailed.
 */
package com.bytedance.axon.axon_android

interface PageCreationCallback {
    fun onSuccess(
        /**
         * 页面id
         */
        pageId: String,
        /**
         * 页面令牌
         */
        pageToken: String,
        /**
         * 页面链接
         */
        pageUrl: String,
    )

    fun onFailed(
        /**
         * 错误码
         */
        code: Int,
        /**
         * 错误内容
         */
        msg: String,
    )
}
