/*
 * Callback contract for page creation: id, token and URL on success, a code and message on
 * failure.
 */
package com.bytedance.axon.axon_android

interface PageConversationCreationCallback {
    fun onPageCreated(
        pageId: String,
        pageToken: String,
        pageUrl: String
    )

    fun onPageCreationFailed(
        code: Int,
        msg: String
    )

}
