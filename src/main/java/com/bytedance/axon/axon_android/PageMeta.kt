package com.bytedance.axon.axon_android

import axon.proto.PageMeta as PPageMeta

/**
 * PageMeta - Page Meta
 */
data class PageMeta (
    /** Page ID. */
    var pageId: String,
    /** Page Token. */
    var pageToken: String,
    /** Page Title. */
    var title: String,
    /** Page Sub Type. */
    var subType: Int,
    /** Page Creator Display Name. */
    var creatorName: String,
) {
    /**
     * Arguments are positional, so their order must match the PPageMeta constructor; swapping two
     * String fields would still compile.
     */
    fun into(): PPageMeta {
        return PPageMeta(
            this.pageId,
            this.pageToken,
            this.title,
            this.subType,
            this.creatorName,
        )
    }
}
